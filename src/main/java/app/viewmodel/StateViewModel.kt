package app.viewmodel

/**
 * The view model of a screen that has none of its own; it carries the base view model's messages.
 */
class StateViewModel : BaseViewModel()
