/*
 * Extensions that pass one module, or each listed module, to Verify.verify with the same extra
 * types and injections.
 */
package org.koin.test.verify

import org.koin.core.module.Module
import kotlin.reflect.KClass

@Throws(CircularInjectionException::class, MissingKoinDefinitionException::class)
fun Module.verify(extraTypes: List<KClass<*>> = emptyList(), injections: List<ParameterTypeInjection>? = emptyList()) = Verify.verify(this, extraTypes, injections)

/**
 * Checks modules in list order; the first failure throws, so later modules go unchecked.
 */
@Throws(CircularInjectionException::class, MissingKoinDefinitionException::class)
fun List<Module>.verifyAll(extraTypes: List<KClass<*>> = emptyList(), injections: List<ParameterTypeInjection>? = emptyList()) = forEach { it.verify(extraTypes, injections) }
