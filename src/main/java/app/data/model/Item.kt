package app.data.model

/** One row of a plain list: its title, subtitle and a label whose value picks the label's colour. */
class Item(val title: String?, val subtitle: String?, val label: String?)
