/*
 * Media metadata whose fields Gson maps by the given keys; the title, plot and plot-summary
 * headers default to empty instances, while run time, year, country, rating, quality and version
 * default to null.
 */
package event.model

import com.google.gson.annotations.SerializedName as FieldName

data class MetaHeader(
    @FieldName("title")
    val title: TitleHeader? = TitleHeader(),
    @FieldName("plot")
    val plot: PlotHeader? = PlotHeader(),
    @FieldName("plot_summary")
    val plotSummary: PlotSummaryHeader? = PlotSummaryHeader(),
    @FieldName("run_time")
    val runTime: Int? = null,
    @FieldName("year")
    val year: Int? = null,
    @FieldName("country")
    val country: String? = null,
    @FieldName("rating")
    val rating: Int? = null,
    @FieldName("quality")
    val quality: Int? = null,
    @FieldName("version")
    val version: Int? = null
)
