/*
 * Callback that passes each received string to the fragment's myRequest.requestBindingInvitation.
 */
package com.template.cut.ui.fragment

/**
 * fun onViewCreated
 */
private class OnViewCreatedInvitationLambda(private val fragment: MyFragment) :
    (String) -> Unit {
    override fun invoke(it: String) {
        fragment.myRequest.requestBindingInvitation(it)
    }
}
