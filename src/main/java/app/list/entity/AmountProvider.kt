package app.list.entity

/** An entry that carries an amount. */
interface AmountProvider {
    var amount: Int
}
