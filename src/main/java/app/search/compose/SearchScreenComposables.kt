package app.search.compose

/**
 * Lambdas for the section headers of the search results list.
 */
object SearchScreenComposables {

    /** Header above the recent searches. */
    val titleLambda =
        r0.v_2(
            1562273402,
            TitleItemContent(),
            false
        )

    /** Header above the remaining search items. */
    val subtitleLambda = r0.v_2(
        -2078831069,
        SubtitleItemContent(),
        false
    )
}
