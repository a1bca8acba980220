/*
 * A closed set of singleton options, each fixed to one display title; FAQ's title is "FAQs".
 */
package com.fendavo.feature.detailbatch.presentation

sealed class Option(val title: String) {

    data object Demo : Option("Demo")

    data object Details : Option("Details")

    data object FAQ : Option("FAQs")

    data object Syllabus : Option("Syllabus")

    data object Teachers : Option("Teachers")
}
