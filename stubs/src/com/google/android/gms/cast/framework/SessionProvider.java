// Stand-in for the Cast SDK's SessionProvider: a provider of extra session kinds (the app adds none).
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {
}
