package app.bankcard

/** The delivery order activates the chosen card through the bank card use case. */
typealias BankCardActivationUc = bankcard.BankCardUc
