/*
 * A test screen with four buttons that launch a media picker with different settings and report
 * the result as a tip on the top bar. The launcher is registered in onAttach and used by the
 * button listeners set in initViews. Each button tags its request with a code from 1 to 4, and the
 * single result callback switches on that code to choose the message.
 */
package com.alvalor.mnji.ani.fragment

import android.content.Context
import android.widget.Button

import androidx.activity.result.ActivityResultLauncher

import com.doris.media.picker.model.MediaPickerParameter
import com.doris.media.picker.result.contract.MediaPickerContract
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import whwtudl.com.yyds.R
import com.alvalor.mnji.ani.base.BaseFragment

class TestFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_test

    /**
     * Assigned in onAttach. Registering there meets the AndroidX rule that
     * registerForActivityResult be called before the fragment is created.
     */
    private lateinit var pickerMedia: ActivityResultLauncher<MediaPickerParameter>

    override fun initViews() {
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).setTitle(R.string.app_name)

        requireView().findViewById<Button>(R.id.btn_picker1).setOnClickListener {
            pickerMedia.launch(MediaPickerParameter().requestCode(1))
        }
        requireView().findViewById<Button>(R.id.btn_picker2).setOnClickListener {
            // Code 2 allows up to 9 images. Codes 3 and 4 switch to video and audio, need at least
            // 2 items and allow up to 9, and code 4 lists its items in one column.
            pickerMedia.launch(MediaPickerParameter().max(9).requestCode(2))
        }
        requireView().findViewById<Button>(R.id.btn_picker3).setOnClickListener {
            pickerMedia.launch(MediaPickerParameter().video().min(2).max(9).requestCode(3))
        }
        requireView().findViewById<Button>(R.id.btn_picker4).setOnClickListener {
            pickerMedia.launch(MediaPickerParameter().audio().min(2).max(9).spanCount(1).requestCode(4))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        pickerMedia = registerForActivityResult(MediaPickerContract()) { result ->
            if (result.isPicker) {
                when (result.requestCode) {
                    1 -> showTip(requireView().findViewById<QMUITopBarLayout>(R.id.topBar), result.firstPath)
                    2 -> showTip(requireView().findViewById<QMUITopBarLayout>(R.id.topBar), "选择了${result.size()}张图片")
                    3 -> showTip(requireView().findViewById<QMUITopBarLayout>(R.id.topBar), "选择了${result.size()}个视频")
                    4 -> showTip(requireView().findViewById<QMUITopBarLayout>(R.id.topBar), "选择了${result.size()}个音频")
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
