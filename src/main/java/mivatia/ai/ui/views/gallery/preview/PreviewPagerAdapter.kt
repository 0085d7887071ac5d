/*
 * RecyclerView adapter for a paged photo preview: each item is a full-size FrameLayout holding a
 * PhotoView plus an inflated failure overlay. Binding hides the overlay and loads the item as a
 * bitmap with Glide into a PreviewImageTarget built from this adapter and the holder; the attached
 * RecyclerView is kept in a public field.
 */
package mivatia.ai.ui.views.gallery.preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import app.conversation.db.LogUtils
import mivatia.ai.databinding.MergeAiImageFailedBinding
import mivatia.ai.ui.views.photoview.PhotoView

class PreviewPagerAdapter(private val photoList: List<*>, onItemClick: View.OnClickListener?,
    var onBindCallback: Function1<Any?, *>?): RecyclerView.Adapter<ViewHolder>() {

    /**
     * A null click listener throws NullPointerException at construction.
     */
    private val onItemClick: View.OnClickListener = onItemClick!!
    public var recyclerView: RecyclerView? = null;


    override fun getItemCount(): Int {
        return photoList.size
    }

    inner class VHolder(val group: FrameLayout) : ViewHolder(group) {
        val photoView: PhotoView
        val failedBinding: MergeAiImageFailedBinding

        init {
            // Relies on onCreateViewHolder adding the PhotoView as the first child before building
            // the holder; the merge binding then attaches the failure views to the same group.
            this.photoView = group.getChildAt(0) as PhotoView
            this.failedBinding = MergeAiImageFailedBinding
                .inflate(LayoutInflater.from(group.context), group)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vHolder = holder as VHolder

        val failedBinding = vHolder.failedBinding;
        val layout: View = failedBinding.container;
        // Holders are recycled, so a failure overlay shown for an earlier item is hidden before
        // the new load.
        layout.visibility = View.GONE;

        val data: Any? = photoList.get(position);

        try {
            val target = PreviewImageTarget(this, vHolder);
            val requestBuilder = Glide.with(vHolder.group)
                .asBitmap().load(data);

            requestBuilder.into(target);
        } catch (e: Exception) {
            LogUtils.logError(this@PreviewPagerAdapter, "");
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val group = FrameLayout(parent.context)
        // -1 is MATCH_PARENT for both dimensions.
        group.layoutParams = ViewGroup.LayoutParams(-1, -1)

        val photoView = PhotoView(parent.context, null)
        photoView.layoutParams = ViewGroup.LayoutParams(-1, -1)
        photoView.setOnClickListener(this.onItemClick)

        group.addView(photoView)
        return VHolder(group)
    }
}
