package adapters

/** The offers carousel adapter, as the details screen takes it. */
typealias GoodsAdapter = offers.GroupAdapter
