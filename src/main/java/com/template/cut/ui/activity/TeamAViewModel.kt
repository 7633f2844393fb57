/*
 * Empty view model that TeamActivity binds to its layout as vm.
 */
package com.template.cut.ui.activity

import com.template.cut.base.BaseViewModel

class TeamAViewModel :BaseViewModel(){

}
