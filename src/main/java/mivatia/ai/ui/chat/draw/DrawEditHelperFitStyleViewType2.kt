/*
 * Reports one constant layout for every item, independent of position.
 */
package mivatia.ai.ui.chat.draw

 class DrawEditHelperFitStyleViewType2(private val layout: Int) : (Any, Int) -> Int {

   override fun invoke(item: Any, position: Int): Int {
     return layout
   }

 }
