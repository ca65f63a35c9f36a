/*
 * Builds the list of purchase options for a chosen package type by filling one shared list held in
 * a singleton. A caller passes a package-type label to populateProducts, which empties products
 * and then appends a fixed run of InAppOptionModel entries for that label, in a fixed order.
 * Readers then read products directly. The list keeps whatever the last call left in it, so it
 * must be populated before it is read and again whenever the package type changes. A label with no
 * matching branch leaves the list empty.
 */
package app.inapp.models

/**
 * Being an object, it holds one products list for the whole process, and every caller reads and
 * changes that same instance.
 */
object PaywallProducts {

    /**
     * Holds the entries from the most recent populateProducts call and starts empty; index order
     * follows insertion order, so index 0 is the first add of the matched branch.
     */
    val products = ArrayList<InAppOptionModel>()

    /**
     * packageType is matched as an exact, case-sensitive string against the labels below; "A:
     * Weekly" yields two entries, while "a: weekly" or an unknown label yields none.
     */
    fun populateProducts(packageType: String) {
        // Clearing first makes each call replace the earlier result rather than append to it;
        // without this, two calls with "A: Weekly" would leave four entries with repeated product
        // IDs.
        products.clear()
        // The when has no else branch, so an unmatched label ends the call right after the clear,
        // with products empty.
        when (packageType) {
            "A: Weekly" -> {
                // run makes products the receiver, so every bare add in these branches appends to
                // the shared list.
                products.run {
                    // Index 0 here is the yearly entry. Any argument left out takes the default
                    // InAppOptionModel declares, because a Kotlin named call can only skip
                    // parameters that have defaults.
                    add(
                        InAppOptionModel(
                            productId = "yearly",
                            unitId = 2131951718,
                            oldPriceId = 2131952766,
                            isReversed = true,
                            leftText = 2131953008,
                            price = 2131953419
                        )
                    )

                    // In each two-entry branch from A to E, the yearly entry is the one with
                    // isReversed true and the weekly entry has false.
                    add(
                        InAppOptionModel(
                            productId = "weekly",
                            unitId = 2131953401,
                            oldPriceId = 2131952442,
                            price = 2131953400,
                            leftTextId = "",
                            isReversed = false
                        )
                    )
                }
            }

            "B: Weekly Up Front" -> {
                // Unlike A, this branch adds the weekly entry first, so index 0 is the weekly
                // offer and index 1 the yearly.
                products.run {
                    // Sets an offerId alongside the productId; no entry in A sets one.
                    add(
                        InAppOptionModel(
                            productId = "weeklyoffer",
                            offerId = "weeklyofferupfront",
                            unitId = 2131951629,
                            oldPriceId = 2131952766,
                            price = 2131953403,
                            leftTextId = "",
                            isReversed = false
                        )
                    )
                    // Shares productId "yearly" with A but passes different unitId, oldPriceId and
                    // price values, so each branch's numbers stay with its own entry.
                    add(
                        InAppOptionModel(
                            productId = "yearly",
                            unitId = 2131952761,
                            oldPriceId = 2131953054,
                            isReversed = true,
                            leftTextId = "",
                            price = 2131953423
                        )
                    )
                }
            }


            "C: Free Trial" -> {
                // Keeps A's yearly-first order, but the yearly slot uses productId "yearlytrail"
                // with offerId "yearlytrailoffer".
                products.run {
                    add(
                        InAppOptionModel(
                            productId = "yearlytrail",
                            offerId = "yearlytrailoffer",
                            unitId = 2131951717,
                            oldPriceId = 2131952766,
                            isReversed = true,
                            leftText = 2131951628,
                            price = 2131953421
                        )
                    )

                    // Matches E's index 1 entry argument for argument, so a change to one may need
                    // the same change in the other.
                    add(
                        InAppOptionModel(
                            productId = "weekly",
                            unitId = 2131953402,
                            oldPriceId = 2131952442,
                            price = 2131953405,
                            leftTextId = "",
                            isReversed = false
                        )
                    )
                }
            }

            "D: Weekly Trial" -> {
                products.run {
                    // Passes oldPriceText instead of oldPriceId, so oldPriceId takes the model's
                    // default for this entry.
                    add(
                        InAppOptionModel(
                            isReversed = true,
                            productId = "yearly",
                            unitId = 2131953422,
                            oldPriceText = "",
                            leftTextId = "",
                            price = 2131953423
                        )
                    )
                    // The offer name "weeklytrailoffer" differs from the "weeklytrailoffernew"
                    // that F, J1 and K1 pass with the same productId.
                    add(
                        InAppOptionModel(
                            productId = "weeklytrailbase",
                            offerId = "weeklytrailoffer",
                            unitId = 2131953404,
                            oldPriceId = 2131952442,
                            price = 2131953403,
                            leftTextId = "",
                            isReversed = false
                        )
                    )
                }
            }

            "E: Intro" -> {

                // Keeps A's yearly-then-weekly order and productIds, but passes its own unitId and
                // price values for both entries.
                products.run {
                    add(
                        InAppOptionModel(
                            productId = "yearly",
                            unitId = 2131953420,
                            oldPriceId = 2131952766,
                            isReversed = true,
                            leftTextId = "",
                            price = 2131953423
                        )
                    )

                    add(
                        InAppOptionModel(
                            productId = "weekly",
                            unitId = 2131953402,
                            oldPriceId = 2131952442,
                            price = 2131953405,
                            leftTextId = "",
                            isReversed = false
                        )
                    )

                }

            }

            "F: Weekly Single" -> {
                // F, I, J0, J1, K0 and K1 each leave exactly one entry in products, so readers
                // cannot assume that index 1 exists.
                products.run {
                    // Identical to the entries of J1 and K1, including coins passed as the string
                    // "250"; I, J0 and K0 add the same entry without an offerId.
                    add(
                        InAppOptionModel(
                            productId = "weeklytrailbase",
                            offerId = "weeklytrailoffernew",
                            unitId = 2131953404,
                            oldPriceId = 2131952442,
                            price = 2131953403,
                            leftTextId = "",
                            isReversed = false,
                            coins = "250"
                        )
                    )
                }
            }

            "G: Coins Packages" -> {
                // G adds six entries: the two subscriptions first, then four coin products, so the
                // coin products sit at indices 2 to 5.
                products.run {
                    // Uses the same productId, unitId, oldPriceId and price as A's index 0, with
                    // coins "300" added.
                    add(
                        InAppOptionModel(
                            productId = "yearly",
                            unitId = 2131951718,
                            oldPriceId = 2131952766,
                            leftTextId = "",
                            price = 2131953419,
                            isReversed = true,
                            coins = "300",
                        )
                    )

                    // Uses the same identifiers and price as A's weekly entry, with coins "150".
                    add(
                        InAppOptionModel(
                            productId = "weekly",
                            unitId = 2131953401,
                            oldPriceId = 2131952442,
                            price = 2131953400,
                            leftTextId = "",
                            isReversed = false,
                            coins = "150"
                        )
                    )


                    // From here to the end, G repeats H's four entries argument for argument. They
                    // set priceText rather than price, and each coins string matches the number in
                    // its productId, so "40_coins" carries "40".
                    add(
                        InAppOptionModel(
                            productId = "40_coins",
                            unitId = 2131951625,
                            oldPriceText = "",
                            priceText = "",
                            isReversed = true,
                            leftTextId = "",
                            coins = "40",
                        )
                    )

                    // Among the four coin products, only the 40-coin entry has isReversed true.
                    add(
                        InAppOptionModel(
                            productId = "250_coins",
                            unitId = 2131951622,
                            oldPriceText = "",
                            priceText = "",
                            leftTextId = "",
                            isReversed = false,
                            coins = "250",
                        )
                    )


                    // The only coin entry that sets leftText; leftTextId and oldPriceId fall back
                    // to the model defaults.
                    add(
                        InAppOptionModel(
                            productId = "600_coins",
                            unitId = 2131951627,
                            leftText = 2131952766,
                            oldPriceText = "",
                            priceText = "",
                            isReversed = false,
                            coins = "600",
                        )
                    )

                    // Sets oldPriceId and not oldPriceText, the reverse of the three coin entries
                    // before it.
                    add(
                        InAppOptionModel(
                            productId = "1400_coins",
                            unitId = 2131951620,
                            oldPriceId = 2131952442,
                            priceText = "",
                            isReversed = false,
                            leftTextId = "",
                            coins = "1400",
                        )
                    )

                }
            }

            "H: Only Coins" -> {
                // H is G without its two subscription entries, so the same coin products land at
                // indices 0 to 3 here instead of 2 to 5.
                products.run {


                    add(
                        InAppOptionModel(
                            productId = "40_coins",
                            unitId = 2131951625,
                            oldPriceText = "",
                            priceText = "",
                            isReversed = true,
                            leftTextId = "",
                            coins = "40",
                        )
                    )

                    add(
                        InAppOptionModel(
                            productId = "250_coins",
                            unitId = 2131951622,
                            oldPriceText = "",
                            priceText = "",
                            leftTextId = "",
                            isReversed = false,
                            coins = "250",
                        )
                    )


                    add(
                        InAppOptionModel(
                            productId = "600_coins",
                            unitId = 2131951627,
                            leftText = 2131952766,
                            oldPriceText = "",
                            priceText = "",
                            isReversed = false,
                            coins = "600",
                        )
                    )

                    add(
                        InAppOptionModel(
                            productId = "1400_coins",
                            unitId = 2131951620,
                            oldPriceId = 2131952442,
                            priceText = "",
                            isReversed = false,
                            leftTextId = "",
                            coins = "1400",
                        )
                    )

                }
            }

            "I: Weekly Zipo" -> {
                // I, J0 and K0 add F's single entry minus the offerId, so they differ from J1 and
                // K1 only in that offer.
                products.run {
                    add(
                        InAppOptionModel(
                            productId = "weeklytrailbase",
                            unitId = 2131953404,
                            oldPriceId = 2131952442,
                            price = 2131953403,
                            leftTextId = "",
                            isReversed = false,
                            coins = "250",
                        )
                    )
                }
            }

            "J0: Weekly Slider No Trial" -> {
                // Adds the same single entry as I; only the label differs.
                products.run {
                    add(
                        InAppOptionModel(
                            productId = "weeklytrailbase",
                            unitId = 2131953404,
                            oldPriceId = 2131952442,
                            price = 2131953403,
                            leftTextId = "",
                            isReversed = false,
                            coins = "250",
                        )
                    )
                }
            }

            "J1: Weekly Slider Trial" -> {
                // Adds the same entry as F and K1: "weeklytrailbase" with offerId
                // "weeklytrailoffernew".
                products.run {
                    add(
                        InAppOptionModel(
                            productId = "weeklytrailbase",
                            offerId = "weeklytrailoffernew",
                            unitId = 2131953404,
                            oldPriceId = 2131952442,
                            price = 2131953403,
                            leftTextId = "",
                            isReversed = false,
                            coins = "250",
                        )
                    )
                }
            }

            "K0: Weekly Dark No Trial" -> {
                products.run {
                    add(
                        InAppOptionModel(
                            productId = "weeklytrailbase",
                            unitId = 2131953404,
                            oldPriceId = 2131952442,
                            price = 2131953403,
                            leftTextId = "",
                            isReversed = false,
                            coins = "250",
                        )
                    )
                }
            }

            "K1: Weekly Dark Trial" -> {
                // Matches F and J1 entry for entry; a misspelled label such as "K1: Weekly dark
                // Trial" matches no branch and leaves the list empty.
                products.run {
                    add(
                        InAppOptionModel(
                            productId = "weeklytrailbase",
                            offerId = "weeklytrailoffernew",
                            unitId = 2131953404,
                            oldPriceId = 2131952442,
                            price = 2131953403,
                            leftTextId = "",
                            isReversed = false,
                            coins = "250",
                        )
                    )
                }
            }
        }
    }
}
