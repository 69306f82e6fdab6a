package com.minolio.feature.test.store

/**
 * The store tests listed on the store test landing screen (StoreTestLandingFragment). The sources
 * name none.
 */
enum class StoreTestItem
