/*
 * Turns the fields filled in for one QR type into the string the code encodes, or null when they
 * are too empty to use. build reads only the fields of the given type and ignores the rest.
 * buildEmail and buildContact assemble the two structured formats.
 */
package com.vellelix.belderen.module.create

import android.net.Uri
import com.vellelix.belderen.module.create.QrCreateActivity.QrType
import com.vellelix.belderen.util.QrCodeUtil.ContactInfo
import com.vellelix.belderen.util.QrCodeUtil.EmailInfo

/**
 * The QR content of each create type, shared by the Home generator and the create screen. The
 * formats are the ones the scan result page reads back.
 */
object QrContentBuilder {

    /** Null when the fields the type needs are blank (e-mail needs a recipient, contact any field). */
    fun build(type: QrType, text: String, url: String, email: EmailInfo, contact: ContactInfo): String? =
        when (type) {
            // Text and URL are returned untrimmed; only input that is entirely blank is refused.
            QrType.TEXT -> text.takeIf { it.isNotBlank() }
            QrType.URL -> url.takeIf { it.isNotBlank() }
            QrType.EMAIL -> if (email.to.isBlank()) null else buildEmail(email)
            QrType.CONTACT -> if (
                listOf(contact.name, contact.phone, contact.company, contact.jobTitle, contact.email, contact.address)
                    .all { it.isBlank() }
            ) null else buildContact(contact)
        }

    /** mailto:<to>?subject=…&body=…, the sender carried as a first body line "发件人：<from>". */
    private fun buildEmail(email: EmailInfo): String {
        val body = if (email.from.isNotBlank()) "发件人：${email.from}\n${email.body}" else email.body
        val params = listOf("subject" to email.subject, "body" to body)
            .filter { it.second.isNotEmpty() }
            .joinToString("&") { "${it.first}=${Uri.encode(it.second)}" }
        val target = "mailto:" + Uri.encode(email.to.trim(), "@")
        return if (params.isEmpty()) target else "$target?$params"
    }

    /** A vCard 3.0 with the non-blank fields the result page reads (N/FN, TEL, ORG, TITLE, EMAIL, ADR). */
    private fun buildContact(contact: ContactInfo): String {
        // For the name Ann and the phone 123 alone, the lines are BEGIN, VERSION, N:Ann, FN:Ann,
        // TEL:123 and END, joined by newlines. Values are written as typed.
        val lines = mutableListOf("BEGIN:VCARD", "VERSION:3.0")
        if (contact.name.isNotBlank()) {
            lines += "N:${contact.name}"
            lines += "FN:${contact.name}"
        }
        if (contact.phone.isNotBlank()) lines += "TEL:${contact.phone}"
        if (contact.company.isNotBlank()) lines += "ORG:${contact.company}"
        if (contact.jobTitle.isNotBlank()) lines += "TITLE:${contact.jobTitle}"
        if (contact.email.isNotBlank()) lines += "EMAIL:${contact.email}"
        if (contact.address.isNotBlank()) lines += "ADR:;;${contact.address};;;;"
        lines += "END:VCARD"
        return lines.joinToString("\n")
    }
}
