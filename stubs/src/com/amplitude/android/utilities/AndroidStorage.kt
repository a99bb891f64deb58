// Stand-in for the Amplitude Android event storage (com.amplitude:analytics-android); the app only
// names the type.
package com.amplitude.android.utilities

class AndroidStorage
