package com.vellelix.belderen.module.main

/**
 * The entry MainActivity.launch falls back to when MainActivity itself cannot be resolved.
 */
class MainActivityCompat : MainActivity()
