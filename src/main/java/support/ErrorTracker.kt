/*
 * Declares an ErrorTracker class with no members or behaviour.
 */
package support

class ErrorTracker
