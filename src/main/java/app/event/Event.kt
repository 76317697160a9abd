package app.event

/**
 * An event handed to listeners.
 */
abstract class Event
