package com.fendavo.core.arch.domain

/**
 * Parent class for all kinds of error
 */
interface Error
