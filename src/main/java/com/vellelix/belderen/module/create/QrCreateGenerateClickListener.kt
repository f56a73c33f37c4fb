/*
 * Turns the create screen's fields into QR content when generate is tapped and opens the text
 * editor with it.
 */
package com.vellelix.belderen.module.create

import android.view.View
import com.vellelix.belderen.R
import com.vellelix.belderen.util.QrCodeUtil.ContactInfo
import com.vellelix.belderen.util.QrCodeUtil.EmailInfo

/** The create screen's generate button: builds the current type's content and opens the editor. */
class QrCreateGenerateClickListener(private val activity: QrCreateActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // Every field is read whatever the type, but build uses only the fields of activity.type,
        // so text in hidden fields is ignored.
        val binding = activity.mViewBinding
        val content = QrContentBuilder.build(
            activity.type,
            binding.etText.text.toString(),
            binding.etUrl.text.toString(),
            EmailInfo(
                binding.etEmailTo.text.toString(),
                binding.etEmailFrom.text.toString(),
                binding.etEmailSubject.text.toString(),
                binding.etEmailBody.text.toString(),
            ),
            ContactInfo(
                binding.etContactName.text.toString(),
                binding.etContactPhone1.text.toString(),
                binding.etContactCompany.text.toString(),
                binding.etContactPosition.text.toString(),
                binding.etContactEmail.text.toString(),
                binding.etContactAddress.text.toString(),
            ),
        )
        // When required input is blank, the toast_input_text toast is shown and the screen stays
        // as it is.
        if (content == null) {
            activity.mViewModel.showToast(activity.getString(R.string.toast_input_text))
            return
        }
        // The type is passed as its value, so the editor receives the same type the content was
        // built for.
        QrTextEditorActivity.start(activity, content, "", activity.type.value, "ad_interstitial_qr_create_generate")
    }
}
