/*
 * Shows a grid of note files, each as a bordered row with a PDF icon, title, publish time, and
 * view and download icon buttons. NotesListComponent picks either an empty-state placeholder or an
 * adaptive lazy grid. Each grid cell hands off to NotesItem. The cell binds that item's data and
 * fileId into the caller's two-argument callbacks, so NotesItem only gets no-argument lambdas. The
 * generic T is never inspected here; it is only passed back to the caller. Colors and text styles
 * come from composition locals.
 */
package com.fendavo.core.molecules

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.fendavo.core.uiComponents.NoContentAvailable
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText

import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_download
import renbezo.composeapp.generated.resources.ic_eye
import renbezo.composeapp.generated.resources.ic_pdf

import org.jetbrains.compose.resources.painterResource

@Composable
fun <T>NotesListComponent(notesListItems : List<NotesListItem<T>>,
                          onDownloadClicked: (data: T,fileId:String) -> Unit,
                          onViewPdfClicked: (data: T,fileId:String) -> Unit) {


 Box(modifier = Modifier.fillMaxSize().
         padding(horizontal = 16.dp, vertical = 12.dp)){
     // An empty list shows the placeholder instead of an empty grid.
     if(notesListItems.isEmpty()){
         NoContentAvailable()
     }
     else{
         // The column count is how many 330dp-minimum columns fit. Two columns need 672dp of grid
         // width: two 330dp columns plus one 12dp gap. Adding the box's 32dp of horizontal
         // padding, that means a box about 704dp wide.
         LazyVerticalGrid(columns = GridCells.Adaptive(330.dp),

             verticalArrangement = Arrangement.spacedBy(12.dp),
             horizontalArrangement = Arrangement.spacedBy(12.dp)) {
             // Each cell's lambdas capture their own notesItem, so a tap reports that row's data
             // and fileId.
             items(notesListItems){  notesItem->
                 NotesItem (notesItem,
                     onViewClicked = {onViewPdfClicked(notesItem.data,notesItem.fileId)},
                     onDownloadClicked = {onDownloadClicked(notesItem.data,notesItem.fileId)})
             }

         }
     }

 }
}

@Composable
fun <T>NotesItem(notesItem: NotesListItem<T>,
                 onViewClicked:()->Unit,
                 onDownloadClicked:()->Unit) {


  // Clipping and the border share the same 12dp corners, so the stroke follows the clipped shape.
  // Padding comes last, so the content sits 10dp inside the stroke.
  Row(modifier = Modifier.clip(RoundedCornerShape(12.dp)).
          border(
              BorderStroke (
                  width = 1.dp,
                  color = localThemeColors.current.pwStrokeColor.strokeLight
              ),
              shape = RoundedCornerShape(12.dp)
          ).fillMaxWidth().padding(10.dp),
      verticalAlignment = Alignment.CenterVertically

  ){

   Image(painterResource(Res.drawable.ic_pdf), contentDescription = "pdf")
      Spacer(Modifier.size(10.dp))
      // Weight gives the text column whatever width the icon, spacers and two fixed 36dp buttons
      // leave over. This keeps the buttons at the right edge and gives the title a bound to
      // ellipsize against.
      Column(modifier = Modifier.weight(1.0f)) {
          PWCText(text = notesItem.title,
              color = localThemeColors.current.secondaryColor.secondary_blue_500,
              style = localTextStyles.current.bodyRegSemiBold,
              maxLines = 1,
              overflow = TextOverflow.Ellipsis)
        // This line has no maxLines, so a long publish time can wrap, unlike the one-line title
        // above.
        PWCText(text =  notesItem.publishedAt,
            color = localThemeColors.current.textPaletteColors.body_text_2_AAA,
            style = localTextStyles.current.bodySmallMedium,)
      }
      // The interaction source is remembered, so the ripple state for this button survives
      // recomposition.
      val eyeSource = remember { MutableInteractionSource() }
      // Modifier order matters here. The border and the clickable area both cover the full 36dp
      // square, and the 8dp padding after clickable leaves the icon a 20dp inner area.
      Image(painterResource(Res.drawable.ic_eye), contentDescription = "view",
          modifier = Modifier.border(
              BorderStroke(
                  width = 1.dp,
                  color = localThemeColors.current.greyPaletteColors.grey_10
              ),
              shape = RoundedCornerShape(10.dp)
          ).size(36.dp).clickable (
              interactionSource = eyeSource,
              indication = ripple(),
              onClick = onViewClicked
          ).padding(8.dp))
      Spacer(Modifier.size(6.dp))
      val downloadSource = remember { MutableInteractionSource() }
      // This button is built the same way as the view button but has its own interaction source,
      // so each button ripples on its own.
      Image(painterResource(Res.drawable.ic_download), contentDescription = "download",
          modifier = Modifier.border(
              BorderStroke(
                  width = 1.dp,
                  color = localThemeColors.current.greyPaletteColors.grey_10
              ),
              shape = RoundedCornerShape(10.dp)
          ).size(36.dp).clickable (
              interactionSource = downloadSource,
              indication = ripple(),
              onClick = onDownloadClicked
          ).padding(8.dp))

  }

}
