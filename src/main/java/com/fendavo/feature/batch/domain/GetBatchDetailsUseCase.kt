/*
 * Declares a class with no constructor parameters, members or behaviour.
 */
package com.fendavo.feature.batch.domain

class GetBatchDetailsUseCase
