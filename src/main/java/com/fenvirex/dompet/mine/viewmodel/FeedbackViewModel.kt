package com.fenvirex.dompet.mine.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.lifecycle.bBB88B_2
import api.MineApi
import model.FeedbackRequest
import observer.ApiObserver
import com.lanvaza.lib.network.http.base.BaseResponse
import com.lanvaza.vn.commonres.AppConstants
import com.lanvaza.vn.commonres.model.BooleanDataResult
import com.lanvaza.vn.commonres.utils.ImageFileUtils
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.framworklib.base.BaseViewModelFramework
import com.lorririx.framworklib.base.RxSchedulers
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.Callable
import service.ServiceCreator
import api.FileApi
import api.ImageUploader
import app.prefs.UserSession

class FeedbackViewModel(application: Application) : BaseViewModelFramework(application) {

    val questionTypes = bBB88B_2<List<*>>()
    val submitResult = bBB88B_2<BooleanDataResult?>()

    val mApi: MineApi by lazy {
        ServiceCreator.ServiceLocator.create(MineApi::class.java)
    }

    fun loadQuestionTypes() {
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["parentCode"] = "APP_TICKET_QUESTION"
        mApi.question_dic(params).compose(RxSchedulers.progressFlow(this)).subscribe(object : ApiObserver<List<*>>() {
            override fun onError(errorMsg: String) {
                // On failure the list is set to empty instead of being left unset, so observers
                // get a value on both paths.
                questionTypes.b6888(emptyList<Any>())
                ToastUtils.show(errorMsg)
            }

            override fun onSuccess(t: List<*>) {
                questionTypes.b6888(t)
            }
        })
    }

    /**
     * Gọi API submit.
     */
    fun submitFeedback(info: FeedbackRequest, imageUrls: List<String?>) {
        val params: MutableMap<String, Any?> = LinkedHashMap()
        // info.type must be non-null or this throws. A null typeCode is sent as an empty string.
        params["questionType"] = info.type!!.typeCode ?: ""
        params["contentText"] = info.content
        params["appChannel"] = UserSession.getChannel()
        params["appVersion"] = AppConstants.versionName ?: ""
        params["model"] = Build.MODEL
        params["androidVersion"] = Build.VERSION.SDK_INT
        // These are only the URLs the server returned. The list can be shorter than the picked
        // photos, and it is empty when none were picked.
        params["imageList"] = imageUrls

        mApi.submitTicket(params).compose(RxSchedulers.progressFlow(this)).subscribe(object : ApiObserver<BooleanDataResult>() {
            override fun onError(errorMsg: String) {
                ToastUtils.show(errorMsg)
                // A failure is posted as a false result, so submitResult observers still get an
                // outcome.
                submitResult.b6888(BooleanDataResult(false))
            }

            override fun onSuccess(t: BooleanDataResult) {
                submitResult.b6888(t)
            }
        })
    }

    /**
     * Upload danh sách ảnh (nếu có) sau đó gọi submitFeedback.
     * Upload chạy trên IO thread.
     */
    @SuppressLint("CheckResult")
    fun upload(context: Context, info: FeedbackRequest) {
        showProgress()

        // Nếu có ảnh -> upload
        if (info.photos != null && !info.photos!!.isEmpty()) {
            // Uploading blocks once per image, so it runs on the IO scheduler and the submit goes
            // on from the main thread. Only the error path hides the progress here. The success
            // path leaves it shown and calls submitFeedback.
            Single.fromCallable(Callable { uploadImages(context, info.photos!!) })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ urls: List<String?>? ->
                    submitFeedback(info, urls!!)
                }, { throwable ->
                    hideProgress()
                    ToastUtils.show(throwable.message ?: "Error uploading images")
                })
        } else {
            // Không có ảnh -> submit luôn
            submitFeedback(info, emptyList())
        }
    }

    // Hàm upload ảnh chạy đồng bộ (dùng trong Single)
    fun uploadImages(context: Context, photos: List<Uri>): MutableList<String?> {
        // Each photo is copied to cacheDir/pick/ before upload, under a file named by the current
        // time in milliseconds plus .jpg.
        val path = context.cacheDir.toString() + File.separator + "pick" + File.separator
        val uploader = ImageUploader(ServiceCreator.ServiceLocator.create(FileApi::class.java))
        val urls: MutableList<String?> = ArrayList<String?>()

        for (uri in photos) {
            val file = ImageFileUtils.saveUriToFile(context, uri, path + System.currentTimeMillis() + ".jpg")
            // blockingFirst waits on the calling thread for the upload's first emission. A null
            // from uploadImage counts the same as a failed upload.
            val resultBase: BaseResponse<MutableMap<String?, String?>?>? = uploader.uploadImage(file)?.blockingFirst()
            if (resultBase != null && resultBase.isSuccess) {
                val result: MutableMap<String?, String?>? = resultBase.getResult()
                if (result != null) {
                    val serverPath = result.get("serverPath")
                    // A photo whose upload fails or has no serverPath is skipped without error.
                    if (serverPath != null) urls.add(serverPath)
                }
            }
        }
        return urls
    }
}
