/*
 * Declares an event class with no members or state.
 */
package core

class AppEvent
