package com.alvaza.utils;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import com.do_.do_.for_.for_.int_;
import com.alvaza.base.lib.utils.ThreadPoolUtils;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.AECustomTextInfo;
import com.alvaza.models.AEFragmentInfo;
import com.alvaza.models.AETextFocusTimeLine;
import com.alvaza.models.internal.FragmentInfoImpl;
import com.alvaza.models.internal.LayerInfoImpl;

import h3.b_2;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import t2.a_2;
import t2.i_2;
import t2.j_2;

import z2.n_2;
import z2.o_2;

public class AEFragmentUtils {
	
	public static AEFragmentInfo parse(InputStream is, List<AECustomTextInfo> desArray, float manageLength) {
		return buildFragment(is, desArray, manageLength);
	}
	
	/**
	 * 异步方式解析 AEFragment。
	 * 
	 * @param resourcePath 可以 asset://，内存路径，不支持网络路径。
	 */
	public static void load(Context context, String resourcePath, AEFragmentListener listener)
			throws InvalidArgumentException {
		// Any path starting with "asset" is treated as an asset; both the three-slash and
		// two-slash prefixes are stripped before opening.
		if (resourcePath.startsWith("asset")) {
			if (context == null) {
				throw new IllegalArgumentException("Asset resource need context.");
			}
			String path = resourcePath.replaceFirst("asset:///", "").replaceFirst("asset://", "");
			try {
				InputStream is = context.getAssets().open(path);
				load(is, listener);
			} catch (IOException e) {
				throw new InvalidArgumentException("AE fragment asset resource invalid.", e);
			}
		} else {
			load(resourcePath, listener);
		}
	}
	public static AEFragmentInfo loadSync(String resourcePath) throws InvalidArgumentException {
		return loadSync(resourcePath, null, 0);
	}

	/**
	 * 异步方式解析 AEFragment。
	 * 
	 * @param resourcePath 文件路径。
	 */
	public static void load(String resourcePath, AEFragmentListener listener) throws InvalidArgumentException {
		InputStream inputStream;
		try {
			inputStream = new FileInputStream(resourcePath);
			load(inputStream, listener);
		} catch (IOException e) {
			throw new InvalidArgumentException("AE fragment resource invalid.", e);
		}
	}
	/**
	 * Shared static scratch list of layers already shifted during the current text entry.
	 */
	private static List<int_> replaceableLayers = null;
	/**
	 * 异步方式解析 AEFragment。
	 * 
	 * @param is 输入流。
	 */
	public static void load(final InputStream is, final AEFragmentListener listener) throws InvalidArgumentException {
		// A null stream is rejected here on the caller's thread, before any background work
		// starts.
		if (is == null) {
			throw new InvalidArgumentException("null stream");
		}

		try {
			ThreadPoolUtils.executeEx(new ThreadPoolUtils.ThreadPoolRunnable() {

				public AEFragmentInfo result;
				private String errorMessage;
				private int errorCode;

				@Override
				public void onBackground() {
					try {
						// Runs on a pool thread. Parse failures are not thrown; they are turned
						// into code -9 and handed to onLoadFailed in onEnd.
						result = AEFragmentUtils.parse(is, null, 0);
						if (null == result) {
							errorMessage = "Invalid AE fragment.";
							errorCode = -9;
						}
					} catch (Exception e) {
						e.printStackTrace();
						errorCode = -9;
						errorMessage = "Invalid AE fragment.";
					}
				}

				@Override
				public void onEnd() {
					// A null listener means the result is simply dropped.
					if (listener != null) {
						if (result != null) {
							listener.onLoadComplete(result);
						} else {
							listener.onLoadFailed(errorCode, errorMessage);
						}
					}
				}
			});
		} catch (Exception e) {
			throw new InvalidArgumentException("Invalid AE frament", e);
		}
	}
	public static AEFragmentInfo loadSync(InputStream is) throws InvalidArgumentException {
		return loadSync(is, null, 0);
	}
	public static AEFragmentInfo loadSync(InputStream is, List<AECustomTextInfo> desArray, float manageLength) throws InvalidArgumentException {
		if (is == null) {
			throw new InvalidArgumentException("null stream");
		}

		try {
			AEFragmentInfo result = buildFragment(is, desArray, manageLength);
			if (null == result) {
				throw new InvalidArgumentException("Invalid AE fragment.");
			}

			return result;

		} catch (Exception e) {
			e.printStackTrace();
			throw new InvalidArgumentException("Invalid AE fragment.");
		}
	}
	/**
	 * 同步方式解析 AEFragment。
	 * 
	 * @param resourcePath 文件路径。
	 */
	public static AEFragmentInfo loadSync(String resourcePath, List<AECustomTextInfo> desArray, float manageLength) throws InvalidArgumentException {
		InputStream inputStream = null;
		try {
			inputStream = new FileInputStream(resourcePath);
			return loadSync(inputStream, desArray, manageLength);
		} catch (IOException e) {
			throw new InvalidArgumentException(e.getMessage());
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	public interface AEFragmentListener {

		/**
		 * 解析完成。
		 *
		 */
		void onLoadComplete(AEFragmentInfo result);

		/**
		 * 解析失败。
		 * 
		 * @param code  错误码
		 * @param message 错误信息
		 */
		void onLoadFailed(int code, String message);
	}
	private static AEFragmentInfo buildFragment (InputStream is, List<AECustomTextInfo> desArray, float manageLength) {
		// A null composition makes this method return null, which the loaders report as an invalid
		// fragment.
		i_2 composition = (i_2) j_2.c(is, null).a();
		FragmentInfoImpl fragmentInfo = null;
		if (null != composition) {
			fragmentInfo = new FragmentInfoImpl(composition);
			ArrayList<LayerInfoImpl> list = new ArrayList<>();
			float makeTime = 0;
			if (desArray!=null && desArray.size()>0) {
				List<AETextFocusTimeLine> frameList = buildTextFocusTimeLines(composition);
				// Only as many entries are retimed as there are both custom texts and focus
				// timelines; extra items on either side are ignored.
				int frameNum_ = desArray.size() < frameList.size() ? desArray.size() : frameList.size();
				for (int i = 0; i < frameNum_; i++) {
					if (replaceableLayers==null) {
						replaceableLayers = new ArrayList<>();
					}
					// The name list is cleared for each text entry, so a layer name shared across
					// the tree is shifted once per entry and its later copies mirror it, rather
					// than being shifted again.
					replaceableLayers.clear();
					AECustomTextInfo textInfo = desArray.get(i);
					AETextFocusTimeLine timeLine = frameList.get(i);
					// Frames to push later layers by so this entry's block ends at its requested
					// end time; for example, with p() = 30, end time 2 and end frame 40, the
					// offset is 60 - 40 + 1 = 21.
					float offsetFrame = (composition.p() * textInfo.getEndTime()) - timeLine.getEndFrame() +  1;
					float startOffsetFrame = timeLine.getStartFrame();
					List<int_> layers = composition.a();
					for (int_ t : layers) {
						applyTimeShift(t,startOffsetFrame,offsetFrame);
					}
					// The remaining timelines are shifted by the same rule as the keyframes, so
					// the next entry's startFrame and endFrame already reflect this entry's
					// offset.
					for (AETextFocusTimeLine timeLine_ : frameList) {
						if (timeLine_.getStartFrame() > startOffsetFrame) {
							timeLine_.setStartFrame(timeLine_.getStartFrame() + offsetFrame);
						}
						if (timeLine_.getEndFrame() > startOffsetFrame) {
							timeLine_.setEndFrame(timeLine_.getEndFrame() + offsetFrame);
						}
					}
					// The longest requested end time wins; the composition length below is then
					// taken from it or from manageLength, whichever is larger.
					makeTime = Math.max(makeTime,textInfo.getEndTime());
				}
			}
			float startTime = composition.b() > 0 ? composition.b() / composition.o() : 0;
			float makeSelfTime = Math.max(makeTime,manageLength);
			// 更改总时长
			float totalTime = composition.p() * makeSelfTime;
			// A product of zero (no custom texts and manageLength 0) leaves the composition length
			// unchanged.
			if (totalTime>0) {
				composition.g(totalTime);
			}
			List<int_> layers=composition.a();
			for(int_ l:layers){
				// startTime is passed negated so each image range is moved back by that amount
				// before clamping.
				collectImageLayers(l, -startTime, 0, composition.l(), list);
			}

			fragmentInfo.setLayers(list, composition.e());
		}
		return fragmentInfo;
	}
	private static void collectImageLayers(int_ layer, float startTime, float endTime,
										   Map<String,a_2> map, List<LayerInfoImpl> imageList) {
		if (layer.i()  == int_.do_.IMAGE) {
			float layerDur = layer.h().n() /1000f;

			float start = layer.m();

			float end = layer.c();

			if (endTime > 0) {
				end = Math.min(endTime, end);
			}

			  start += startTime;
			  end += startTime;
			// start is clamped to [0, 1] but end is only capped at 1; for example, start -0.2
			// becomes 0 while end 1.3 becomes 1.
			start = Math.max(0, Math.min(1, start));
			end = Math.min(1, end);
			for (LayerInfoImpl layerInfo:imageList) {
				// Layers with the same ref id merge into one entry; a range is added only if no
				// existing range has the exact same start and end.
				if (layerInfo.getRefId().equals(layer.f())) {
					boolean isExist = false;
					for (AEFragmentInfo.TimeLine line :layerInfo.getTimeLine()) {
						LayerInfoImpl.TimeRange timeRange = (LayerInfoImpl.TimeRange)line;
						if (timeRange.getStart() == start && timeRange.getEnd() == end) {
							isExist = true;
							break;
						}
					}
					if (!isExist) {
						layerInfo.addTimeLine(new LayerInfoImpl.TimeRange(start, end, layerDur));
					}
					return;
				}
			}
			String name = layer.a();
			String refID = layer.f();
			LayerInfoImpl layerInfo = new LayerInfoImpl(name, refID, layerDur);
			layerInfo.addTimeLine(new LayerInfoImpl.TimeRange(start, end, layerDur));
			a_2 asset = map.get(layer.f());
			if (null != asset) {
				float w1 = asset.b();
				float h1 = asset.e();
				layerInfo.setBounds(new RectF(0, 0, w1, h1));
			}
			imageList.add(layerInfo);


		} else if (layer.i() == int_.do_.PRE_COMP) {
			// Pre-comp offsets accumulate down the recursion, and a positive endTime can only
			// shrink at each nesting level.
			startTime += layer.u();
			if (endTime > 0) {
				endTime = Math.min(layer.c(), endTime);
			}
			List<int_> currLayers = layer.h().r(layer.f());
			if (currLayers != null) {
				for (int_ subLayer : currLayers) {
					collectImageLayers(subLayer, startTime, endTime, map, imageList);
				}
			}
		}
	}
	private static List<AETextFocusTimeLine> buildTextFocusTimeLines(i_2 composition) {
		List<AETextFocusTimeLine> frameList = new ArrayList<>();
		List<int_> layers = composition.a();
		List<int_> textLayer = new ArrayList<>();
		for (int_ t : layers) {
			textLayer.addAll(findReplaceableTextLayers(t));
		}
		// 去掉同名图层
		for (int i = 0; i < textLayer.size()-1; i++) {
			for (int j = textLayer.size()-1; j > i; j--) {
				if (textLayer.get(j).a().equals(textLayer.get(i).a())) {
					textLayer.remove(j);
				}
			}
		}
		//重新排序
		Collections.sort(textLayer, new Comparator<int_>() {
			@Override
			public int compare(int_ o1, int_ o2) {
				float preValue = 0;
				float nextValue = 0;
				for (h3.a_2 keyframe : o1.k()) {
					if (((Float) keyframe.b).floatValue() == 1f) {
						preValue = keyframe.e;
					}
				}
				for (h3.a_2 keyframe : o2.k()) {
					if (((Float) keyframe.b).floatValue() == 1f) {
						nextValue = keyframe.e;
					}
				}
				return (int) (preValue - nextValue);
			}
		});

		for (int i = 0; i < textLayer.size(); i++) {
			float startFrame = 0;
			float endFrame = 0;
			int_ t = textLayer.get(i);
			startFrame =getMinKeyframeTime(t);
			// Each timeline ends where the next layer's value-1 keyframe starts; only the last
			// layer uses its own keyframe end.
			if (i == textLayer.size()-1) {
				for (h3.a_2 keyframe : t.k()) {
					if (((Float) keyframe.b).floatValue() == 1f) {
						endFrame = keyframe.f;
					}
				}
			} else {
				for (h3.a_2 keyframe : textLayer.get(i+1).k()) {
					if (((Float) keyframe.b).floatValue() == 1f) {
						endFrame = keyframe.e;
					}
				}
			}
			// The first timeline starts at its own value-1 keyframe instead of at the earliest
			// later keyframe.
			if (i==0) {
				for (h3.a_2 keyframe : t.k()) {
					if (((Float) keyframe.b).floatValue() == 1f) {
						startFrame = keyframe.e;
					}
				}
			}
			frameList.add(new AETextFocusTimeLine(startFrame,endFrame));
		}
		return frameList;
	}
	/**
	 * Returns the earliest keyframe end across transform tracks that lies strictly after the
	 * layer's value-1 keyframe start. If none qualifies, the list is empty and Collections.min
	 * throws NoSuchElementException, which the sync loaders report as an invalid fragment.
	 */
	private static float getMinKeyframeTime(int_ layer) {
		List<Float> arrayList = new ArrayList<>();
		float referenceTime = 0;
		for (h3.a_2 keyframe : layer.k()) {
			if (((Float) keyframe.b).floatValue() == 1f) {
				referenceTime = keyframe.e;
			}
		}

		List<h3.a_2<PointF>> transKeyframes = layer.z().f().of();
		if (transKeyframes != null && transKeyframes.size() > 0) {
			for (h3.a_2<PointF> keyframe : transKeyframes) {
				if (keyframe.f > referenceTime) {
					arrayList.add(keyframe.f);
				}
			}
		}

		List<h3.a_2<Integer>> opacityKeyframes = layer.z().c().of();
		if (opacityKeyframes != null && opacityKeyframes.size() > 0) {
			for (h3.a_2<Integer> keyframe : opacityKeyframes) {
				if (keyframe.f > referenceTime) {
					arrayList.add(keyframe.f);
				}
			}
		}

		List<h3.a_2<b_2>> hiddenKeyframes = layer.z().j().of();
		if (hiddenKeyframes != null && hiddenKeyframes.size() > 0) {
			for (h3.a_2<b_2> keyframe : hiddenKeyframes) {
				if (keyframe.f > referenceTime) {
					arrayList.add(keyframe.f);
				}
			}
		}

		// Only this track is null-checked here; the earlier tracks are dereferenced directly.
		if (layer.z() != null && layer.z().h() != null) {
			List<h3.a_2<Float>> percentageKeyframes = layer.z().h().of();
			if (percentageKeyframes != null && percentageKeyframes.size() > 0) {
				for (h3.a_2<Float> keyframe : percentageKeyframes) {
					if (keyframe.f > referenceTime) {
						arrayList.add(keyframe.f);
					}
				}
			}
		}

		o_2<PointF, PointF> positionAnimation = layer.z().k();
		if (positionAnimation instanceof n_2) {
			for (h3.a_2 keyframe : ((n_2) positionAnimation).of()) {
				if (keyframe.f > referenceTime) {
					arrayList.add(keyframe.f);
				}
			}
		}

		return Collections.min(arrayList);
	}
	private static List<int_> findReplaceableTextLayers (int_ layer) {
		List<int_> ret_array = new ArrayList<>();
		// The name match ignores case, so any image layer whose name contains "replaceabletext" in
		// any casing is collected.
		if (layer.i() == int_.do_.IMAGE && (layer.a().toLowerCase().contains("ReplaceableText".toLowerCase()))) {
			ret_array.add(layer);
		}
		if (layer.i() == int_.do_.PRE_COMP) {
			List<int_> currLayers = layer.h().r(layer.f());
			if (currLayers != null) {
				for (int_ subLayer : currLayers) {
					ret_array.addAll(findReplaceableTextLayers(subLayer));
				}
			}
		}
		return ret_array;
	}
	/**
	 * 将图层中晚于 startTime 的关键帧后移 offsetTime；同名图层已处理过时直接复制其关键帧。
	 */
	private static void applyTimeShift(int_ layer,float startTime , float offsetTime) {
		// When a layer with this name was already shifted in this pass, its times are copied by
		// index instead, so duplicates stay in step and are never shifted twice.
		for (int_ t : replaceableLayers) {
			if (t.a().equals(layer.a())) {
				copyLayerValues(layer, t);
				return;
			}
		}

		replaceableLayers.add(layer);

		// Only start (e) and end (f) values strictly after startTime move; a keyframe exactly at
		// startTime keeps its place.
		for (h3.a_2 f : layer.k()) {
					if (f.e > startTime) {
						f.e += offsetTime;
					}

					if (f.f > startTime) {
						f.f += offsetTime;
					}
        	}
		for (h3.a_2 f : layer.z().f().of()) {
			if (f.e > startTime) {
				f.e += offsetTime;
			}
			if (f.f > startTime) {
				f.f += offsetTime;
			}
		}
		for (h3.a_2 f : layer.z().c().of()) {
			if (f.e > startTime) {
				f.e += offsetTime;
			}
			if (f.f > startTime) {
				f.f += offsetTime;
			}
		}
		if (layer.z().j() != null && layer.z().j().of() != null) {
			for (h3.a_2 f : layer.z().j().of()) {
				if (f.e > startTime) {
					f.e += offsetTime;
				}
				if (f.f > startTime) {
					f.f += offsetTime;
				}
			}
		}
		if (layer.z().h() != null && layer.z().h().of() != null) {
			for (h3.a_2 f : layer.z().h().of()) {
				if (f.e > startTime) {
					f.e += offsetTime;
				}
				if (f.f > startTime) {
					f.f += offsetTime;
				}
			}
		}
		o_2<PointF, PointF> positionAnimation = layer.z().k();
		if (positionAnimation instanceof n_2) {
			for (h3.a_2 keyframe : ((n_2) positionAnimation).of()) {
				if (keyframe.e > startTime) {
					keyframe.e += offsetTime;
				}

				if (keyframe.f > startTime) {
					keyframe.f += offsetTime;
				}
			}
		}

		if (layer.i() == int_.do_.PRE_COMP) {
			List<int_> currLayers = layer.h().r(layer.f());
			if (currLayers != null) {
				for (int_ subLayer : currLayers) {
					applyTimeShift(subLayer , startTime,offsetTime);
				}
			}
		}
	}
	/**
	 * Copies keyframe times from info_1 into info_0 index by index, up to the shorter list. For
	 * the first list only the start times are copied.
	 */
	private static void copyLayerValues(int_ info_0, int_ info_1) {
		int start_ = Math.min(info_0.k().size(), info_1.k().size());
		for (int i = 0; i < start_; i++) {
			info_0.k().get(i).e = info_1.k().get(i).e;
		}
		List<h3.a_2<PointF>> array_0 = info_0.z().f().of();
		List<h3.a_2<PointF>> array_1 = info_1.z().f().of();
		int start_0 = Math.min(array_0.size(), array_1.size());
		for (int i = 0; i < start_0; i++) {
			array_0.get(i).e = array_1.get(i).e;
			array_0.get(i).f = array_1.get(i).f;
		}
		List<h3.a_2<Integer>> array_2 = info_0.z().c().of();
		List<h3.a_2<Integer>> array_3 = info_1.z().c().of();
		int start_1 = Math.min(array_2.size(), array_3.size());
		for (int i = 0; i < start_1; i++) {
			array_2.get(i).e = array_3.get(i).e;
			array_2.get(i).f = array_3.get(i).f;
		}
		List<h3.a_2<b_2>> array_4 = info_0.z().j().of();
		List<h3.a_2<b_2>> array_5 = info_1.z().j().of();
		int start_2 = Math.min(array_4.size(), array_5.size());
		for (int i = 0; i < start_2; i++) {
			array_4.get(i).e = array_5.get(i).e;
			array_4.get(i).f = array_5.get(i).f;
		}
		List<h3.a_2<Float>> array_6 = info_0.z().h().of();
		List<h3.a_2<Float>> array_7 = info_1.z().h().of();
		int start_3 = Math.min(array_6.size(), array_7.size());
		for (int i = 0; i < start_3; i++) {
			array_6.get(i).e = array_7.get(i).e;
			array_6.get(i).f = array_7.get(i).f;
		}
		o_2<PointF, PointF> positionAnimation_0 = info_0.z().k();
		o_2<PointF, PointF> positionAnimation_1 = info_1.z().k();
		if (positionAnimation_0 instanceof n_2 && positionAnimation_1 instanceof n_2) {
			n_2 pathValue_0 = (n_2) positionAnimation_0;
			int count = Math.min(((n_2) positionAnimation_0).of().size(), ((n_2) positionAnimation_1).of().size());
			for (int index = 0; index < count; index++) {
				pathValue_0.of().get(index).e = ((n_2) positionAnimation_1).of().get(index).e;
				pathValue_0.of().get(index).f = ((n_2) positionAnimation_1).of().get(index).f;
			}
		}
		// 递归调用自身以处理嵌套的图层
		if (info_0.i() == int_.do_.PRE_COMP) {
			List<int_> currLayers = info_0.h().r(info_0.f());
			List<int_> tempArray = info_1.h().r(info_1.f());
			if (currLayers != null && tempArray != null) {
				int start_4 = Math.min(currLayers.size(), tempArray.size());
				for (int i = 0; i < start_4; i++) {
					copyLayerValues(currLayers.get(i), tempArray.get(i));
				}
			}

		}
	}
}
