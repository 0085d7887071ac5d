/*
 * Builds from the wrapped builder and casts the result to Report.
 */
package app.sizing

class ReportBuilderHolder(val builder: ReportBuilder) {


    fun build(): Report {
        val report = builder.build()
        return report as Report
    }
}
