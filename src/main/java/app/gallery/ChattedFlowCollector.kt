package app.gallery

/**
 * The callback a photo preview popup reports to, under the name PhotoPreviewPopup.setPopupCallback
 * uses: the popup's page changes and dismissal ([PreviewListener]).
 */
typealias ChattedFlowCollector = PreviewListener
