package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_demo
import renbezo.composeapp.generated.resources.ic_detail
import renbezo.composeapp.generated.resources.ic_faqs
import renbezo.composeapp.generated.resources.ic_syllabus
import renbezo.composeapp.generated.resources.ic_teacher

@Composable
fun DetailedBatchDescriptionContent(
    state: DetailedBatchContract.State,
    onEvent: (DetailedBatchContract.Event) -> Unit
) {
    // Built once per composition with no keys, so the map is never rebuilt on state changes. mapOf
    // keeps insertion order, which sets the chip order: Details, Teachers, Syllabus, Demo, FAQ.
    val options = remember {
        mapOf(
            Option.Details to Options(Option.Details, Res.drawable.ic_detail),
            Option.Teachers to Options(Option.Teachers, Res.drawable.ic_teacher),
            Option.Syllabus to Options(Option.Syllabus, Res.drawable.ic_syllabus),
            Option.Demo to Options(Option.Demo, Res.drawable.ic_demo),
            Option.FAQ to Options(Option.FAQ, Res.drawable.ic_faqs)
        )
    }

    // Taken once from the remembered map, so the list matches that insertion order and never
    // changes afterwards.
    val optionsList = remember { options.keys.toList() } // Option keys in display order

    // The chip row and the content box are emitted as siblings, so the caller's layout decides how
    // they stack.
    LazyRow(
        modifier = Modifier.padding(vertical = 10.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        items(optionsList) { item ->
            DetailedBatchOption(
                item = item,
                options = options,
                state = state,
                onEvent = onEvent
            )
        }
    }

    Box(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Adding an Option needs an entry in the map above to get a chip, and a branch here to
        // show content.
        when (state.currentlySelectedOption) {
            Option.Details -> {
                DetailsSection(state = state)
            }

            // While detailedBatch is null, an empty slug is passed instead of null.
            Option.Demo -> {
                DemoSection(
                    demoVideos = state.demoVideos,
                    batchSlug = state.detailedBatch?.batchSlug.orEmpty(),
                    onEvent = onEvent
                )
            }

            Option.Syllabus -> {
                // Each callback is remembered against onEvent, so it is recreated only when
                // onEvent changes.
                SyllabusSection(
                    syllabus = state.detailedBatch?.syllabus.orEmpty(),
                    onDownloadClicked = remember(onEvent) {
                        { syllabus ->
                            onEvent(
                                DetailedBatchContract.Event.OnCheckoutScheduleClickEvent(
                                    "download",
                                    syllabus
                                )
                            )
                            // Two events go out per click: the schedule event tagged "download"
                            // first, then the file request.
                            onEvent(
                                DetailedBatchContract.Event.DownloadFile(
                                    syllabus.fileId,
                                    syllabus.subjectName
                                )
                            )
                        }
                    },
                    onViewPdfClicked = remember(onEvent) {
                        { syllabus ->
                            onEvent(
                                DetailedBatchContract.Event.OnCheckoutScheduleClickEvent(
                                    "view",
                                    syllabus
                                )
                            )
                            // Same order as for download: the "view" schedule event first, then
                            // the file request.
                            onEvent(DetailedBatchContract.Event.ViewFile(syllabus.fileId))
                        }
                    }
                )
            }

            Option.Teachers -> {
                TeachersSection(
                    showBottomSheet = state.isTeacherBottomSheetVisible,
                    teachers = state.detailedBatch?.teachers.orEmpty(),
                    teacherDetail = state.teacherDetail,
                    onTeacherClicked = remember(onEvent) { { onEvent(DetailedBatchContract.Event.OnTeacherClicked(it)) } },
                    onBottomSheetDismiss = remember(onEvent) {{ onEvent(DetailedBatchContract.Event.DismissTeacherBottomSheet) }}
                )
            }

            Option.FAQ -> {
                FAQSection(
                    allFaqs = state.faqs,
                    onFAQClicked = remember(onEvent) { { onEvent(DetailedBatchContract.Event.OnFaqClicked(it)) } }
                )
            }
        }
    }
}
