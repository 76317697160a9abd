package com.zalderia.ui.brinovex

/** A hot offers category as the category sheet hands it over. */
typealias RalneLorItemCategory = RalneLorCategory2
