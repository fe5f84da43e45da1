/*
 * Binds a list of DopamItemModel items to data-binding layouts, choosing one of eight layouts from
 * each item's type. The delegate set in init turns an item into a view type, and
 * createBaseViewHolder inflates the matching layout into a binding. convert then pushes the item
 * into that binding's model variable. Implementing LoadMoreModule turns on the adapter library's
 * load-more handling.
 */
package com.elririx.view.component.dopamList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elririx.view.BR
import com.elririx.view.R

class DopamVideoQuickAdapter : BaseDelegateMultiAdapter<DopamItemModel, DopamVideoQuickAdapter.Companion.ViewHolder>(), LoadMoreModule {

    /**
     * Each constant has its own layout registered in init, so a new constant also needs a matching
     * addItemType call.
     */
    enum class DopamItemType {
        TEXT, IMAGE_ONE, IMAGE_THREE, VIDEO, AD_IMAGE_LARGE_IMAGE, AD_IMAGE_IMAGE_ONE, AD_IMAGE_IMAGE_THREE, AD_CONTAINER_VIEW
    }

    init {
        // View types are keyed by the ordinal of DopamItemType
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<DopamItemModel>() {
            override fun getItemType(data: List<DopamItemModel>, position: Int): Int {
                return data[position].type.ordinal
            }
        })
        // The delegate was set just above, so the !! cannot fail here. For example, an item of
        // type VIDEO has ordinal 3 and gets dopam_item_video.
        getMultiTypeDelegate()!!
            .addItemType(DopamItemType.TEXT.ordinal, R.layout.dopam_item_text)
            .addItemType(DopamItemType.IMAGE_ONE.ordinal, R.layout.dopam_item_image_one)
            .addItemType(DopamItemType.IMAGE_THREE.ordinal, R.layout.dopam_item_image_three)
            .addItemType(DopamItemType.VIDEO.ordinal, R.layout.dopam_item_video)
            .addItemType(DopamItemType.AD_IMAGE_LARGE_IMAGE.ordinal, R.layout.dopam_item_ad_large_image)
            .addItemType(DopamItemType.AD_IMAGE_IMAGE_ONE.ordinal, R.layout.dopam_item_ad_image_one)
            .addItemType(DopamItemType.AD_IMAGE_IMAGE_THREE.ordinal, R.layout.dopam_item_ad_image_three)
            .addItemType(DopamItemType.AD_CONTAINER_VIEW.ordinal, R.layout.dopam_item_ad_container)
    }

    override fun convert(holder: ViewHolder, item: DopamItemModel) {
        holder.dataBinding.setVariable(BR.model, item)
        // Applies the binding now rather than on the next frame, so a recycled row does not
        // briefly show the previous item.
        holder.dataBinding.executePendingBindings()
    }

    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the row itself. The result is typed
        // non-null, so every registered layout must be a data-binding layout.
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutResId, parent, false)
        return ViewHolder(binding)
    }

    companion object{
        class ViewHolder(view: View) : BaseViewHolder(view) {
            /**
             * lateinit, and set only by the binding constructor; createBaseViewHolder always uses
             * that constructor, so convert can read it.
             */
            lateinit var dataBinding: ViewDataBinding

            constructor(binding: ViewDataBinding): this(binding.root) {
                dataBinding = binding
            }
        }

    }

}
