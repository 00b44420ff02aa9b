/*
 * Builds the home screen: each tapped entry either opens an activity directly or, for
 * picture-editing entries, goes through checkAndRequestPermission, which passes a numeric type
 * code to toEditType once storage permissions are held and shows a settings dialog otherwise.
 * Construction fills the sticker and watermark lists, and initFView, which needs the fragment's
 * view, wires every click handler and binds those lists to two grid RecyclerViews. The first
 * storage request is remembered in MMKV under isHomeFragmentReqPer, so later taps only check
 * grants and never ask the system again.
 */
package com.xt.camera.lightcolor.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xt.camera.lightcolor.R
import com.xt.camera.lightcolor.bean.MTMarkMode
import com.xt.camera.lightcolor.dialogutils.MTPermissionsTipDialog
import com.xt.camera.lightcolor.ui.base.MTBaseFragment
import com.xt.camera.lightcolor.ui.camera.ChoosePictureMTBaseActivity
import com.xt.camera.lightcolor.ui.camera.HomeCameraActivity
import com.xt.camera.lightcolor.ui.camera.SelectPictureMTBaseVMActivity
import com.xt.camera.lightcolor.ui.edit.EditStickerAdapter
import com.xt.camera.lightcolor.ui.edit.EditWatermarkAdapter
import com.xt.camera.lightcolor.ui.edit.StickerWatermarkActivity
import com.xt.camera.lightcolor.ui.huoshan.ac.FunctionalDisplayActivity
import com.xt.camera.lightcolor.ui.mine.SettingMTBaseVMActivity
import com.xt.camera.lightcolor.util.MmkvUtil
import com.xt.camera.lightcolor.util.PermissionUtil
import com.xt.camera.lightcolor.util.RxUtils
import uad74uc740uc5bcuad74ubc1duad74.uad74ubc1duc5bcuc740uc5bcuad74uc5bcuad74.uc5bcuad74ubc1duc5bcuc5bc.uad74ubc1duc5bcuc740uc5bcuad74uc5bcuad74_2
import com.watermark.util.MarkModeUtil
import uad74ubc1duc5bcuc740uc5bcuad74uc5bcuad74.uc5bcuad74ubc1duc5bcuc5bc.ubc1dubc1dubc1duc5bcuad74uc740uc740.uc5bcubc1duc5bcubc1dubc1duc5bcubc1d.uc5bcuad74ubc1duc5bcuc5bc

class HomeFragment : MTBaseFragment() {


    /**
     * Holds the most recent dialog; each showPermissionDialog call replaces it with a new
     * instance.
     */
    private var wmPermissionsDialog: MTPermissionsTipDialog? = null
    /**
     * Drawable resource ids for the sticker grid; init adds four, which exactly fills one row of
     * the four-column grid.
     */
    private var stickerDatas: MutableList<Int> = mutableListOf()
    /**
     * Watermark modes appended by MarkModeUtil in init and later handed to editWatermarkAdapter.
     */
    private var watermarkDatas: MutableList<MTMarkMode> = mutableListOf()
    private var editStickerAdapter = EditStickerAdapter()
    private var editWatermarkAdapter = EditWatermarkAdapter()


    /**
     * Property initializers and this block run in textual order at construction, before any view
     * exists. storagePermissions is declared below, so it is not yet set while this block runs.
     * The lists are filled once per fragment instance, so repeated initFView calls do not add
     * duplicate entries.
     */
    init {

        //编辑贴图
        stickerDatas.add(R.drawable.find_icon_jpg)
        stickerDatas.add(R.drawable.find_buy_jpg)
        stickerDatas.add(R.drawable.find_ic_2_jpg)
        stickerDatas.add(R.drawable.find_ic_3_jpg)

        //编辑水印
        MarkModeUtil.addMarkMode(
            4,
            false,
            "会议记录",
            watermarkDatas
        )
        // Each call passes a number, a false flag, a label and the target list; list order follows
        // call order.
        MarkModeUtil.addMarkMode(
            7,
            false,
            "专属日历",
            watermarkDatas
        )
        MarkModeUtil.addMarkMode(
            6,
            false,
            "时间水印",
            watermarkDatas
        )
    }

    /**
     * Lint's CheckResult warning is suppressed because the result of the permission request chain
     * is discarded.
     */
    @SuppressLint("CheckResult")
    private fun checkAndRequestPermission(type: Int) {
        // The flag is set before the request starts, so even if the user leaves the prompt
        // unanswered, every later tap takes the else branch.
        if (!MmkvUtil.getBoolean("isHomeFragmentReqPer")) {
            MmkvUtil.set("isHomeFragmentReqPer", true)
            // The helper is built from this fragment and asked for both storagePermissions; the
            // callback receives one result object per outcome.
            uad74ubc1duc5bcuc740uc5bcuad74uc5bcuad74_2(this)
                .얼밝얼밝밝얼밝(*storagePermissions)
                .굴밝얼은얼굴얼굴({ permission ->
                    if (permission.얼밝얼밝밝얼밝) {
                        // Only this outcome continues to the chosen screen.
                        toEditType(type)
                    } else if (permission.은굴은밝) {
                        // This branch and the final else show the same dialog, so the distinction
                        // has no effect here.
                        showPermissionDialog()
                    } else {
                        showPermissionDialog()
                    }
                }, uc5bcuad74ubc1duc5bcuc5bc.굴은얼굴밝굴, uc5bcuad74ubc1duc5bcuc5bc.은굴은밝, uc5bcuad74ubc1duc5bcuc5bc.굴밝얼밝얼밝)

        } else {
            // After the first request, taps only check current grants; a denial always leads to
            // the dialog rather than a new system prompt.
            if (PermissionUtil.isGranted(storagePermissions, requireActivity())) {
                toEditType(type)
            } else {
                showPermissionDialog()
            }
        }

    }

    private fun showPermissionDialog() {
        // A new dialog is created each time, so repeated denials stack fresh instances instead of
        // reusing one.
        wmPermissionsDialog = MTPermissionsTipDialog(requireActivity(), 2)
        wmPermissionsDialog!!.setOnSelectButtonListener(object : MTPermissionsTipDialog.OnSelectQuitListener {
            override fun sure() {
                // Confirming hands off to PermissionUtil.GoToSetting with the hosting activity; no
                // other result is handled.
                PermissionUtil.GoToSetting(requireActivity())
            }

        })
        wmPermissionsDialog!!.show()
    }

    /**
     * Declared after init, so init must not read it; by the time any click handler runs,
     * construction has finished and the array is set.
     */
    val storagePermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    private fun toEditType(type: Int) {

        // Codes map to screens: 10 opens ChoosePictureMTBaseActivity, 11–15 open
        // SelectPictureMTBaseVMActivity with the same code as the "type" extra, and any other
        // value starts nothing. For example, tapping ll_wz passes 13, so the activity receives
        // type=13.
        when (type) {
            10 -> startActivity(Intent(requireActivity(), ChoosePictureMTBaseActivity::class.java))

            11 -> startActivity(
                Intent(requireActivity(), SelectPictureMTBaseVMActivity::class.java).putExtra(
                    "type",
                    11
                )
            )
            12 -> startActivity(
                Intent(requireActivity(), SelectPictureMTBaseVMActivity::class.java).putExtra(
                    "type",
                    12
                )
            )
            13 -> startActivity(
                Intent(requireActivity(), SelectPictureMTBaseVMActivity::class.java).putExtra(
                    "type",
                    13
                )
            )
            14 -> startActivity(
                Intent(requireActivity(), SelectPictureMTBaseVMActivity::class.java).putExtra(
                    "type",
                    14
                )
            )
            15 -> startActivity(
                Intent(requireActivity(), SelectPictureMTBaseVMActivity::class.java).putExtra(
                    "type",
                    15
                )
            )
        }
    }

    /**
     * The code is passed unchanged as "homeDisplayType"; callers here use 1, 2, 3, 6 and 9.
     */
    private fun toFunctionalDisplayActivity(type:Int){
        startActivity(Intent(requireActivity(), FunctionalDisplayActivity::class.java)
            .putExtra("homeDisplayType",type))

    }

    /**
     * Returns fragment_home, whose view ids initFView looks up.
     */
    override fun setLayoutResId(): Int {
        return R.layout.fragment_home
    }

    /**
     * Uses requireView(), which throws IllegalStateException if no view exists yet, so this must
     * run after the view is created.
     */
    override fun initFView() {

        // Every handler is registered through RxUtils.doubleClick with an OnEvent callback rather
        // than a plain click listener.
        RxUtils.doubleClick(
            requireView().findViewById(R.id.home_setting),
            object : RxUtils.OnEvent {
                override fun onEventClick() {
                    startActivity(Intent(requireActivity(), SettingMTBaseVMActivity::class.java))
                }
            })

        RxUtils.doubleClick(
            requireView().findViewById(R.id.home_photograph),
            object : RxUtils.OnEvent {
                override fun onEventClick() {
                    startActivity(Intent(requireActivity(), HomeCameraActivity::class.java))
                    // Passing 0 for both animations suppresses the activity transition.
                    requireActivity().overridePendingTransition(0,0)
                }
            })
        RxUtils.doubleClick(
            requireView().findViewById(R.id.rl_home_rxmhf),
            object : RxUtils.OnEvent {
                override fun onEventClick() {
                    toFunctionalDisplayActivity(1)
                }
            })
        RxUtils.doubleClick(
            requireView().findViewById(R.id.rl_home_lzpxf),
            object : RxUtils.OnEvent {
                override fun onEventClick() {
                   toFunctionalDisplayActivity(2)
                }
            })
        RxUtils.doubleClick(
            requireView().findViewById(R.id.rl_home_znbm),
            object : RxUtils.OnEvent {
                override fun onEventClick() {
                    toFunctionalDisplayActivity(3)
                }
            })
        RxUtils.doubleClick(
            requireView().findViewById(R.id.rl_home_rxkt),
            object : RxUtils.OnEvent {
                override fun onEventClick() {
                   toFunctionalDisplayActivity(6)
                }
            })
        RxUtils.doubleClick(
            requireView().findViewById(R.id.rl_home_xqkk),
            object : RxUtils.OnEvent {
                override fun onEventClick() {
                   toFunctionalDisplayActivity(9)
                }
            })
        // Type 10 is the only code that leads to ChoosePictureMTBaseActivity.
        RxUtils.doubleClick(
            requireView().findViewById(R.id.home_camera_image_Lengths),
            object : RxUtils.OnEvent {
                override fun onEventClick() {
                    checkAndRequestPermission(10)
                }
            })

        RxUtils.doubleClick(requireView().findViewById(R.id.ll_cj), object : RxUtils.OnEvent {
            override fun onEventClick() {
                checkAndRequestPermission(11)
            }

        })

        RxUtils.doubleClick(requireView().findViewById(R.id.ll_wz), object : RxUtils.OnEvent {
            override fun onEventClick() {
                checkAndRequestPermission(13)
            }

        })
        RxUtils.doubleClick(requireView().findViewById(R.id.ll_hb), object : RxUtils.OnEvent {
            override fun onEventClick() {
                checkAndRequestPermission(15)
            }
        })

        // Same camera launch as home_photograph, with no permission check first.
        RxUtils.doubleClick(requireView().findViewById(R.id.ll_9gg), object : RxUtils.OnEvent {
            override fun onEventClick() {
                startActivity(Intent(requireActivity(), HomeCameraActivity::class.java))
                requireActivity().overridePendingTransition(0,0)
            }
        })

        RxUtils.doubleClick(requireView().findViewById(R.id.fl_xksy), object : RxUtils.OnEvent {
            override fun onEventClick() {
                startActivity(Intent(requireActivity(), HomeCameraActivity::class.java))
                requireActivity().overridePendingTransition(0,0)
            }
        })

       

        /**
         * 编辑贴图
         */
        RxUtils.doubleClick(requireView().findViewById(R.id.tv_jmtz_more), object : RxUtils.OnEvent {
            override fun onEventClick() {
               // edit_more_type 1 marks the sticker section; the watermark "more" link passes 2.
               startActivity(Intent(requireActivity(),StickerWatermarkActivity::class.java).putExtra("edit_more_type",1))
            }
        })

        // Four columns in vertical orientation, so the four stickers form a single row.
        requireView().findViewById<RecyclerView>(R.id.recycler_jmtz_list).layoutManager =
            GridLayoutManager(
                requireActivity(),
                4
            ).apply { orientation = RecyclerView.VERTICAL }
        requireView().findViewById<RecyclerView>(R.id.recycler_jmtz_list).adapter = editStickerAdapter
        // Position and view are ignored: every sticker item goes through the permission path with
        // type 14.
        editStickerAdapter.setOnItemClickListener { _, _, _ ->
            checkAndRequestPermission(14)
        }
        // Supplies the list built in init, so calling initFView again shows the same entries
        // without duplicates.
        editStickerAdapter.setNewInstance(stickerDatas)

        /**
         * 编辑水印
         */
        RxUtils.doubleClick(requireView().findViewById(R.id.tv_xksy_more), object : RxUtils.OnEvent {
            override fun onEventClick() {
                startActivity(Intent(requireActivity(),StickerWatermarkActivity::class.java).putExtra("edit_more_type",2))
            }
        })
        // Three columns, vertical, for the watermark modes.
        requireView().findViewById<RecyclerView>(R.id.recycler_xksy_list).layoutManager =
            GridLayoutManager(
                requireActivity(),
                3
            ).apply { orientation = RecyclerView.VERTICAL }
        requireView().findViewById<RecyclerView>(R.id.recycler_xksy_list).adapter = editWatermarkAdapter
        // Any watermark item opens the camera without a permission check and regardless of which
        // item was tapped.
        editWatermarkAdapter.setOnItemClickListener { _, _, _ ->
            startActivity(Intent(requireActivity(), HomeCameraActivity::class.java))
            requireActivity().overridePendingTransition(0,0)
        }
        editWatermarkAdapter.setNewInstance(watermarkDatas)
    }


    /**
     * Does nothing; the data is prepared in init and bound in initFView.
     */
    override fun initFData() {

    }
}
