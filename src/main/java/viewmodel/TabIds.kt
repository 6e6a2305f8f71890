package viewmodel

// Bottom-navigation tab ids of each role, in tab order: 10 home, 11 cars, 12 gas, 13 profile.
// Only a fleet manager has the cars tab; MainActivity.setupTabs builds the root fragments in the
// same order.

fun fleetManagerTabIds(): List<Int> = listOf(10, 11, 12, 13)

fun defaultTabIds(): List<Int> = listOf(10, 12, 13)
