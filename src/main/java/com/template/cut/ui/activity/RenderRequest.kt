/*
 * Starts repository calls for effect and filter catalogs, and for downloading one effect or filter
 * file, each inside viewModelLaunch. Every repository callback posts its ResponseResult to a
 * matching MutableResult field that the screen observes. Lists come in two levels: a call with no
 * arguments returns ISortApi items, then a call with an id and names returns a string paired with
 * the detailed info list.
 */
package com.template.cut.ui.activity

import com.kunminx.architecture.domain.message.MutableResult
import com.pelvovik.model.EffectFilterInfo
import com.pelvovik.model.ISortApi
import com.pelvovik.model.WebFilterInfo
import com.template.cut.base.BaseViewModel
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

import java.util.ArrayList

class RenderRequest:BaseViewModel(){
	val requestEffect = MutableResult<ResponseResult<ArrayList<ISortApi>>>()
	val requestEffect2 = MutableResult<ResponseResult<kotlin.Pair<String, ArrayList<EffectFilterInfo>>>>()
	val requestFilter = MutableResult<ResponseResult<ArrayList<ISortApi>>>()
	val requestFilter2 = MutableResult<ResponseResult<kotlin.Pair<String, ArrayList<WebFilterInfo>>>>()
	val downloadEffects = MutableResult<ResponseResult<EffectFilterInfo>>()
	val downloadFliter = MutableResult<ResponseResult<WebFilterInfo>>()


	/**
	 * Each download posts to the single downloadEffects field, so results for several files arrive
	 * on one stream, each carrying an EffectFilterInfo.
	 */
	fun downLoadEffectsFile(path: String, effectFilterInfo: EffectFilterInfo){
		viewModelLaunch {
			DataRepository.instance.downLoadEffectFile(path,effectFilterInfo) {
				downloadEffects.postValue(it)
			}
		}
	}
	fun downLoadFliterFile(path: String, webFilterInfo: WebFilterInfo){

		viewModelLaunch {
			DataRepository.instance.downLoadFliterFile(path,webFilterInfo) {
				downloadFliter.postValue(it)
			}
		}
	}

	fun requestEffect(){
		viewModelLaunch {
			DataRepository.instance.requestEffectOne() {
				requestEffect.postValue(it)
			}
		}
	}
	fun requestEffect2(id: String, name: String,effectName:String){
		viewModelLaunch {
			DataRepository.instance.requestEffectTwo(id,name,effectName) {
				requestEffect2.postValue(it)
			}
		}
	}
	fun requestFilter(){
		viewModelLaunch {
			// Passes an explicit ResultCallback wrapper where the other calls use a trailing
			// lambda.
			DataRepository.instance.requestFliterOne(ResponseResult.ResultCallback{
				requestFilter.postValue(it)
			})
		}
	}
	fun requestFilter2(type: String, id: String, name:String,fliterName: String){
		viewModelLaunch {
			DataRepository.instance.requestFliterTwo(type,id,name,fliterName) {
				requestFilter2.postValue(it)
			}
		}
	}
}
