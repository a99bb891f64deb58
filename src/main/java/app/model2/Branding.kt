/*
 * Holds a company logo URL, primary color string and events-carousel flag.
 */
package app.model2

data class Branding(
    val companyLogoUrl: String,
    val companyPrimaryColor: String,
    val showEventsCarousel: Boolean
)
