/*
 * Shows a PDF from a URL full-screen, with a back button above it. The back button and a failed
 * load both pop the current screen from the Voyager navigator. PdfViewerScreen lays out the
 * column. PdfViewerScreenContent logs by platform name, then passes the URL to PDFViewer.
 */
package com.fendavo.core.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.fendavo.platform.platform
import com.fendavo.widgets.PDFViewer
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_back
import io.github.aakira.napier.Napier
import org.jetbrains.compose.resources.painterResource

// Shows the PDF at url under a back button that pops this screen
class PdfViewerScreen(private val url: String) : Screen {
  @Composable
  override fun Content() {
    // currentOrThrow throws if no Voyager navigator is provided above this screen in the
    // composition.
    val navigator = LocalNavigator.currentOrThrow
    Column(Modifier.fillMaxSize()) {
      IconButton(onClick = { navigator.pop() }, content = backIcon)
      PdfViewerScreenContent(url)
    }
  }
}

// Back arrow icon content
internal val backIcon: @Composable () -> Unit = {
  Image(painterResource(Res.drawable.ic_back), "back")
}

@Composable
internal fun PdfViewerScreenContent(url: String) {
  val navigator = LocalNavigator.currentOrThrow
  // Both branches pass the same arguments to PDFViewer; only the log message differs.
  if (platform.name == "ios") {
    Napier.e("Loading PDf ios - $url", tag = "Morziz")
    // On error, logs the throwable and pops, returning to the previous screen.
    PDFViewer(url, modifier = Modifier.fillMaxSize(), onError = {
      Napier.e("PDF viewer Failed", it, "Morziz")
      navigator.pop()
    })
  } else {
    Napier.e("Loading PDf - $url", tag = "Morziz")
    PDFViewer(url, modifier = Modifier.fillMaxSize(), onError = {
      Napier.e("PDF viewer Failed", it, "Morziz")
      navigator.pop()
    })
  }

}
