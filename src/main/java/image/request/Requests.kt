package image.request

/** What a fetch loads. */
interface LoadRequest

/** What a fetch produced. */
interface FetchResult
