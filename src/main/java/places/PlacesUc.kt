package places

/** The places use case, under the name the main screen's view model gives it. */
typealias PlacesUc = app.places2.PlaceSorter
