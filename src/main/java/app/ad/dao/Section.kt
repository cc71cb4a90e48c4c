package app.ad.dao

/** A popup scene's plan: its title, a note and the steps its step list runs in order. */
class Section(val title: String, val note: String, val steps: List<Step>)
