/*
 * Lets code in this package refer to tracking.ResumeTracker as ActivityResumeHelper.
 */
package activity

typealias ActivityResumeHelper = tracking.ResumeTracker
