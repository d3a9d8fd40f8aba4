@file:JvmName("VdTemplate")

package app.di

import org.koin.dsl.module

/** The template module the root module (DependencyModuleKt) includes. Its callers name only the module; it defines nothing. */
val module = module { }
