package request

/**
 * Base of the parameters that ask the media repository for a serie or a page of media items.
 */
abstract class MediaRequest
