// Stand-in for MapKit's runtime error type (com.yandex.runtime.Error; the Yandex MapKit SDK is not
// served by any registry here): what a failed search or suggest request reports.
package com.yandex.runtime

interface Error
