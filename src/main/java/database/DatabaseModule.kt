package database

import org.koin.dsl.module

/** The app keeps no local database: this module holds no definition. */
fun databaseModule() = module { }
