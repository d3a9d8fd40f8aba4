package app.ui.input

/** The colours of an outlined input field; the fields take none by default (the theme's). */
class FieldColors
