/*
 * Turns a Lottie JSON template into an AEFragmentInfo that lists its image layers, either
 * synchronously or through a background task that reports to an AEFragmentListener. Every entry
 * point ends in buildFragment. buildFragment parses the composition and, when custom text entries
 * are given, shifts keyframes so each replaceable-text block ends at its requested time. It then
 * resets the composition's length and collects image layers as progress ranges. Lottie's
 * package-private layer getters and final frame fields are reached by reflection, and the static
 * replaceableLayers list is shared by the applyTimeShift calls of one round.
 */
package com.alvaza.utils;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.value.Keyframe;
import com.alvaza.base.lib.utils.ThreadPoolUtils;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.AECustomTextInfo;
import com.alvaza.models.AEFragmentInfo;
import com.alvaza.models.AETextFocusTimeLine;
import com.alvaza.models.internal.FragmentInfoImpl;
import com.alvaza.models.internal.LayerInfoImpl;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class AEFragmentUtils {
	
	/**
	 * Unlike loadSync, this has no null check and returns null when Lottie yields no composition;
	 * any exception thrown while building reaches the caller.
	 */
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
		// Any path beginning with asset is read from the app's assets, so context is required only
		// there; every other path is opened as a file.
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
	/**
	 * With no text entries and length 0, the composition keeps its parsed length.
	 */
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
			// A missing file surfaces as FileNotFoundException, an IOException, and is wrapped
			// below.
			load(inputStream, listener);
		} catch (IOException e) {
			throw new InvalidArgumentException("AE fragment resource invalid.", e);
		}
	}
	/**
	 * Layers already shifted in the current round of buildFragment. It is created lazily and
	 * cleared at the start of each round, and applyTimeShift reads it so a name is not shifted
	 * twice. Being static, it is shared by every call.
	 */
	private static List<Layer> replaceableLayers = null;
	/**
	 * 异步方式解析 AEFragment。
	 * 
	 * @param is 输入流。
	 */
	public static void load(final InputStream is, final AEFragmentListener listener) throws InvalidArgumentException {
		// Only a null stream fails here; a stream that does not parse is reported later through
		// onLoadFailed.
		if (is == null) {
			throw new InvalidArgumentException("null stream");
		}

		try {
			// The runnable's fields carry the outcome from onBackground to onEnd. result is set on
			// success, and errorCode and errorMessage on failure; onEnd picks the callback by
			// whether result is non-null.
			ThreadPoolUtils.executeEx(new ThreadPoolUtils.ThreadPoolRunnable() {

				public AEFragmentInfo result;
				private String errorMessage;
				private int errorCode;

				@Override
				public void onBackground() {
					try {
						result = AEFragmentUtils.parse(is, null, 0);
						// A null result and a thrown exception are both reported with code -9 and
						// the same message.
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
					// With no listener, the parsed result is dropped.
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
			// Only a failure to schedule the task reaches this catch; parsing failures stay inside
			// onBackground.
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

		// The catch below also takes the null-result exception thrown here, so every failure
		// leaves as a new InvalidArgumentException with the same message and no cause.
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
			// Parsing is synchronous, so the finally block can close the stream once loadSync
			// returns or throws.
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
	/**
	 * Receives the outcome of the asynchronous load; onLoadFailed gets code -9 for both an
	 * unparseable template and an exception.
	 */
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
	/**
	 * The composition's keyframes and length are changed in place. The method returns null only
	 * when Lottie yields no composition.
	 */
	private static AEFragmentInfo buildFragment (InputStream is, List<AECustomTextInfo> desArray, float manageLength) {
		// getValue is null when Lottie's result holds an exception instead of a composition.
		LottieComposition composition = LottieCompositionFactory.fromJsonInputStreamSync(is, null).getValue();
		FragmentInfoImpl fragmentInfo = null;
		if (null != composition) {
			fragmentInfo = new FragmentInfoImpl(composition);
			ArrayList<LayerInfoImpl> list = new ArrayList<>();
			float makeTime = 0;
			if (desArray!=null && desArray.size()>0) {
				List<AETextFocusTimeLine> frameList = buildTextFocusTimeLines(composition);
				// Rounds run for the shorter of the two lists. Three text entries and five focus
				// blocks give three rounds; the extra items on either side are ignored.
				int frameNum_ = desArray.size() < frameList.size() ? desArray.size() : frameList.size();
				for (int i = 0; i < frameNum_; i++) {
					// Clearing the list each round means a layer name counts as handled only
					// within this round.
					if (replaceableLayers==null) {
						replaceableLayers = new ArrayList<>();
					}
					replaceableLayers.clear();
					AECustomTextInfo textInfo = desArray.get(i);
					AETextFocusTimeLine timeLine = frameList.get(i);
					// Frames to push later layers by so this entry's block ends at its requested
					// end time; for example, at 30 frames a second, end time 2 and end frame 40,
					// the offset is 60 - 40 + 1 = 21.
					float offsetFrame = (composition.getFrameRate() * textInfo.getEndTime()) - timeLine.getEndFrame() +  1;
					// Only frames after this entry's start frame move; the entry's own start stays
					// put.
					float startOffsetFrame = timeLine.getStartFrame();
					List<Layer> layers = composition.getLayers();
					for (Layer t : layers) {
						applyTimeShift(t,startOffsetFrame,offsetFrame);
					}
					// The remaining focus blocks move by the same rule, so later rounds see
					// shifted frames. With start 10 and offset 21, a block from 60 to 100 becomes
					// 81 to 121, and the current block's end 40 becomes 61.
					for (AETextFocusTimeLine timeLine_ : frameList) {
						if (timeLine_.getStartFrame() > startOffsetFrame) {
							timeLine_.setStartFrame(timeLine_.getStartFrame() + offsetFrame);
						}
						if (timeLine_.getEndFrame() > startOffsetFrame) {
							timeLine_.setEndFrame(timeLine_.getEndFrame() + offsetFrame);
						}
					}
					// The latest requested end time, in seconds, becomes a lower bound for the
					// composition's length.
					makeTime = Math.max(makeTime,textInfo.getEndTime());
				}
			}
			// This is taken before the length is reset and is subtracted from each layer's
			// progress below. For example, a start frame of 10 and a length of 100 frames give
			// 0.1.
			float startTime = composition.getStartFrame() > 0 ? composition.getStartFrame() / composition.getDurationFrames() : 0;
			// The length in seconds is the larger of the latest text end time and manageLength; 4
			// seconds at 25 frames a second gives 100 frames. A zero total keeps the template's
			// own length.
			float makeSelfTime = Math.max(makeTime,manageLength);
			// 更改总时长
			float totalTime = composition.getFrameRate() * makeSelfTime;
			if (totalTime>0) {
				setDurationFrames(composition, totalTime);
			}
			// This runs after the length is reset, because the progress values collected below
			// divide frames by the composition's length.
			List<Layer> layers=composition.getLayers();
			for(Layer l:layers){
				collectImageLayers(l, -startTime, 0, composition.getImages(), list);
			}

			fragmentInfo.setLayers(list, templateVersion(list));
		}
		return fragmentInfo;
	}
	/**
	 * Adds image layers as LayerInfoImpl entries keyed by refId, each range being progress from 0
	 * to 1. Pre-composition layers are entered recursively with their own start progress added to
	 * startTime.
	 */
	private static void collectImageLayers(Layer layer, float startTime, float endTime,
										   Map<String,LottieImageAsset> map, List<LayerInfoImpl> imageList) {
		if (layer.getLayerType()  == Layer.LayerType.IMAGE) {
			// Every entry's duration is the composition's length in seconds, converted from
			// Lottie's duration in milliseconds.
			float layerDur = composition(layer).getDuration() /1000f;

			float start = inOutProgress(layer, false);

			float end = inOutProgress(layer, true);

			if (endTime > 0) {
				end = Math.min(endTime, end);
			}

			  // startTime is the sum of the enclosing pre-compositions' start progress minus the
			  // composition's start fraction. For example, 0.2 from a pre-composition plus an in
			  // point of 0.1 gives 0.3.
			  start += startTime;
			  end += startTime;
			// start is clamped to between 0 and 1, while end is only capped at 1.
			start = Math.max(0, Math.min(1, start));
			end = Math.min(1, end);
			// A refId already collected gets another range unless one with the same start and end
			// exists, so an image used in several places keeps one entry with several ranges.
			for (LayerInfoImpl layerInfo:imageList) {
				if (layerInfo.getRefId().equals(refId(layer))) {
					boolean isExist = false;
					for (AEFragmentInfo.TimeLine line :layerInfo.getTimeLines()) {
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
			String name = name(layer);
			String refID = refId(layer);
			LayerInfoImpl layerInfo = new LayerInfoImpl(name, refID, layerDur);
			layerInfo.addTimeLine(new LayerInfoImpl.TimeRange(start, end, layerDur));
			// Bounds are set only when the refId names an image asset.
			LottieImageAsset asset = map.get(refID);
			if (null != asset) {
				float w1 = asset.getWidth();
				float h1 = asset.getHeight();
				layerInfo.setBounds(new RectF(0, 0, w1, h1));
			}
			imageList.add(layerInfo);


		} else if (layer.getLayerType() == Layer.LayerType.PRE_COMP) {
			startTime += (Float) layerValue(layer, "getStartProgress");
			if (endTime > 0) {
				endTime = Math.min(inOutProgress(layer, true), endTime);
			}
			// A refId with no pre-composition yields null and is skipped.
			List<Layer> currLayers = composition(layer).getPrecomps(refId(layer));
			if (currLayers != null) {
				for (Layer subLayer : currLayers) {
					collectImageLayers(subLayer, startTime, endTime, map, imageList);
				}
			}
		}
	}
	/**
	 * Builds one focus block, in frames, for each distinct replaceable-text layer, ordered by when
	 * the layer turns visible. A block's index matches the index into the caller's text entries.
	 */
	private static List<AETextFocusTimeLine> buildTextFocusTimeLines(LottieComposition composition) {
		List<AETextFocusTimeLine> frameList = new ArrayList<>();
		List<Layer> layers = composition.getLayers();
		List<Layer> textLayer = new ArrayList<>();
		for (Layer t : layers) {
			textLayer.addAll(findReplaceableTextLayers(t));
		}
		// 去掉同名图层
		for (int i = 0; i < textLayer.size()-1; i++) {
			// Scanning from the end keeps removals from shifting unvisited indices. The first
			// layer of each name is kept, so names A, B, A leave A and B.
			for (int j = textLayer.size()-1; j > i; j--) {
				if (name(textLayer.get(j)).equals(name(textLayer.get(i)))) {
					textLayer.remove(j);
				}
			}
		}
		//重新排序
		Collections.sort(textLayer, new Comparator<Layer>() {
			// Orders layers by the start frame of the last in-out keyframe whose value is 1; a
			// layer without one counts as frame 0. The difference is cut to an int, so 10.5 and
			// 10.2 compare equal.
			@Override
			public int compare(Layer o1, Layer o2) {
				float preValue = 0;
				float nextValue = 0;
				for (Keyframe<Float> keyframe : inOutKeyframes(o1)) {
					if (keyframe.startValue.floatValue() == 1f) {
						preValue = keyframe.startFrame;
					}
				}
				for (Keyframe<Float> keyframe : inOutKeyframes(o2)) {
					if (keyframe.startValue.floatValue() == 1f) {
						nextValue = keyframe.startFrame;
					}
				}
				return (int) (preValue - nextValue);
			}
		});

		for (int i = 0; i < textLayer.size(); i++) {
			float startFrame = 0;
			float endFrame = 0;
			Layer t = textLayer.get(i);
			// A block starts at the earliest transform keyframe end after its layer turns visible.
			// The first block instead starts where its own layer turns visible.
			startFrame =getMinKeyframeTime(t);
			// The last block ends where its own visible keyframe ends; every other block ends
			// where the next layer turns visible.
			if (i == textLayer.size()-1) {
				for (Keyframe<Float> keyframe : inOutKeyframes(t)) {
					if (keyframe.startValue.floatValue() == 1f) {
						endFrame = keyframe.endFrame;
					}
				}
			} else {
				for (Keyframe<Float> keyframe : inOutKeyframes(textLayer.get(i+1))) {
					if (keyframe.startValue.floatValue() == 1f) {
						endFrame = keyframe.startFrame;
					}
				}
			}
			if (i==0) {
				for (Keyframe<Float> keyframe : inOutKeyframes(t)) {
					if (keyframe.startValue.floatValue() == 1f) {
						startFrame = keyframe.startFrame;
					}
				}
			}
			frameList.add(new AETextFocusTimeLine(startFrame,endFrame));
		}
		return frameList;
	}
	/**
	 * Example: a layer visible from frame 30, with opacity keyframes ending at 20 and 45 and a
	 * scale keyframe ending at 40, gives 40. If no tracked keyframe ends after the visible start,
	 * Collections.min throws NoSuchElementException.
	 */
	private static float getMinKeyframeTime(Layer layer) {
		List<Float> arrayList = new ArrayList<>();
		float referenceTime = 0;
		for (Keyframe<Float> keyframe : inOutKeyframes(layer)) {
			if (keyframe.startValue.floatValue() == 1f) {
				referenceTime = keyframe.startFrame;
			}
		}

		// Lottie leaves a transform track that never changes null; it counts as no keyframes.
		AnimatableTransform transform = transform(layer);
		addEndsAfter(keyframes(transform.getAnchorPoint()), referenceTime, arrayList);
		addEndsAfter(keyframes(transform.getOpacity()), referenceTime, arrayList);
		addEndsAfter(keyframes(transform.getScale()), referenceTime, arrayList);
		addEndsAfter(keyframes(transform.getRotation()), referenceTime, arrayList);

		AnimatableValue<PointF, PointF> positionAnimation = transform.getPosition();
		if (positionAnimation instanceof AnimatablePathValue) {
			addEndsAfter(positionAnimation.getKeyframes(), referenceTime, arrayList);
		}

		return Collections.min(arrayList);
	}

	/**
	 * Keyframes with no end frame are skipped.
	 */
	private static void addEndsAfter(List<? extends Keyframe<?>> keyframes, float referenceTime, List<Float> ends) {
		for (Keyframe<?> keyframe : keyframes) {
			if (keyframe.endFrame != null && keyframe.endFrame > referenceTime) {
				ends.add(keyframe.endFrame);
			}
		}
	}
	/**
	 * Matches image layers whose name contains ReplaceableText in any case, searching
	 * pre-compositions to any depth. A pre-composition layer is never added itself.
	 */
	private static List<Layer> findReplaceableTextLayers (Layer layer) {
		List<Layer> ret_array = new ArrayList<>();
		if (layer.getLayerType() == Layer.LayerType.IMAGE && (name(layer).toLowerCase().contains("ReplaceableText".toLowerCase()))) {
			ret_array.add(layer);
		}
		if (layer.getLayerType() == Layer.LayerType.PRE_COMP) {
			List<Layer> currLayers = composition(layer).getPrecomps(refId(layer));
			if (currLayers != null) {
				for (Layer subLayer : currLayers) {
					ret_array.addAll(findReplaceableTextLayers(subLayer));
				}
			}
		}
		return ret_array;
	}
	/**
	 * 将图层中晚于 startTime 的关键帧后移 offsetTime；同名图层已处理过时直接复制其关键帧。
	 */
	private static void applyTimeShift(Layer layer,float startTime , float offsetTime) {
		// A layer whose name already appears in this round copies that layer's timing instead of
		// being shifted again. This also holds when the same layer object is met a second time.
		for (Layer t : replaceableLayers) {
			if (name(t).equals(name(layer))) {
				copyLayerValues(layer, t);
				return;
			}
		}

		// The layer is recorded before its children are visited, so a nested layer with the same
		// name copies from it.
		replaceableLayers.add(layer);

		// Only start and end frames strictly after startTime move; a keyframe exactly at
		// startTime keeps its place.
		AnimatableTransform transform = transform(layer);
		shiftKeyframes(inOutKeyframes(layer), startTime, offsetTime);
		shiftKeyframes(keyframes(transform.getAnchorPoint()), startTime, offsetTime);
		shiftKeyframes(keyframes(transform.getOpacity()), startTime, offsetTime);
		shiftKeyframes(keyframes(transform.getScale()), startTime, offsetTime);
		shiftKeyframes(keyframes(transform.getRotation()), startTime, offsetTime);
		AnimatableValue<PointF, PointF> positionAnimation = transform.getPosition();
		if (positionAnimation instanceof AnimatablePathValue) {
			shiftKeyframes(positionAnimation.getKeyframes(), startTime, offsetTime);
		}

		// Children of a pre-composition are shifted with the same threshold and offset.
		if (layer.getLayerType() == Layer.LayerType.PRE_COMP) {
			List<Layer> currLayers = composition(layer).getPrecomps(refId(layer));
			if (currLayers != null) {
				for (Layer subLayer : currLayers) {
					applyTimeShift(subLayer , startTime,offsetTime);
				}
			}
		}
	}

	/**
	 * Example with threshold 40 and offset 21: a keyframe from 30 to 50 becomes 30 to 71, and one
	 * from 40 to 60 keeps its start of 40 and gets an end of 81. A null end frame is left alone.
	 */
	private static void shiftKeyframes(List<? extends Keyframe<?>> keyframes, float startTime, float offsetTime) {
		for (Keyframe<?> f : keyframes) {
			if (f.startFrame > startTime) {
				setStartFrame(f, f.startFrame + offsetTime);
			}
			if (f.endFrame != null && f.endFrame > startTime) {
				f.endFrame += offsetTime;
			}
		}
	}

	/**
	 * Copies timing from info_1 onto info_0 by index, up to the shorter list. In-out keyframes get
	 * only their start frames; transform tracks get start and end frames; pre-composition children
	 * are paired by position.
	 */
	private static void copyLayerValues(Layer info_0, Layer info_1) {
		List<Keyframe<Float>> inOut_0 = inOutKeyframes(info_0);
		List<Keyframe<Float>> inOut_1 = inOutKeyframes(info_1);
		int start_ = Math.min(inOut_0.size(), inOut_1.size());
		for (int i = 0; i < start_; i++) {
			setStartFrame(inOut_0.get(i), inOut_1.get(i).startFrame);
		}
		AnimatableTransform transform_0 = transform(info_0);
		AnimatableTransform transform_1 = transform(info_1);
		copyFrames(keyframes(transform_0.getAnchorPoint()), keyframes(transform_1.getAnchorPoint()));
		copyFrames(keyframes(transform_0.getOpacity()), keyframes(transform_1.getOpacity()));
		copyFrames(keyframes(transform_0.getScale()), keyframes(transform_1.getScale()));
		copyFrames(keyframes(transform_0.getRotation()), keyframes(transform_1.getRotation()));
		AnimatableValue<PointF, PointF> positionAnimation_0 = transform_0.getPosition();
		AnimatableValue<PointF, PointF> positionAnimation_1 = transform_1.getPosition();
		if (positionAnimation_0 instanceof AnimatablePathValue && positionAnimation_1 instanceof AnimatablePathValue) {
			copyFrames(positionAnimation_0.getKeyframes(), positionAnimation_1.getKeyframes());
		}
		// 递归调用自身以处理嵌套的图层
		if (info_0.getLayerType() == Layer.LayerType.PRE_COMP) {
			// The children are left unchanged unless both sides have a pre-composition list.
			List<Layer> currLayers = composition(info_0).getPrecomps(refId(info_0));
			List<Layer> tempArray = composition(info_1).getPrecomps(refId(info_1));
			if (currLayers != null && tempArray != null) {
				int start_4 = Math.min(currLayers.size(), tempArray.size());
				for (int i = 0; i < start_4; i++) {
					copyLayerValues(currLayers.get(i), tempArray.get(i));
				}
			}

		}
	}

	/**
	 * Extra keyframes on the longer side are untouched.
	 */
	private static void copyFrames(List<? extends Keyframe<?>> to, List<? extends Keyframe<?>> from) {
		int count = Math.min(to.size(), from.size());
		for (int i = 0; i < count; i++) {
			setStartFrame(to.get(i), from.get(i).startFrame);
			to.get(i).endFrame = from.get(i).endFrame;
		}
	}

	/**
	 * Where the layer comes in (or, with out, goes out) as progress of the composition: the frame
	 * of its visible in/out keyframe over the composition's length in frames.
	 */
	private static float inOutProgress(Layer layer, boolean out) {
		// Progress is relative to the length the composition has when this is called.
		float durationFrames = composition(layer).getDurationFrames();
		// Uses the first keyframe whose value is 1, whereas the timeline code uses the last.
		// Example: visible from frame 30 to 90 in a 120-frame composition gives 0.25 in and 0.75
		// out.
		for (Keyframe<Float> keyframe : inOutKeyframes(layer)) {
			if (keyframe.startValue.floatValue() == 1f) {
				if (!out) {
					return keyframe.startFrame / durationFrames;
				}
				return keyframe.endFrame == null ? 1f : keyframe.endFrame / durationFrames;
			}
		}
		// A layer never marked visible spans the whole composition: 0 in, 1 out.
		return out ? 1f : 0f;
	}

	/**
	 * Templates from version 2 on mark their editable image layers by name (Replaceable..., or
	 * fromPic); older ones mark only their backgrounds.
	 */
	private static int templateVersion(List<LayerInfoImpl> layers) {
		// Names are compared in lower case, so ReplaceableLogo, or any name containing FromPic,
		// gives 2.
		for (LayerInfoImpl layer : layers) {
			String name = layer.getName().toLowerCase();
			if (name.startsWith("replaceable") || name.contains("frompic")) {
				return 2;
			}
		}
		return 1;
	}

	/**
	 * A null track counts as having no keyframes.
	 */
	private static <K> List<Keyframe<K>> keyframes(AnimatableValue<K, ?> value) {
		return value == null ? Collections.<Keyframe<K>>emptyList() : value.getKeyframes();
	}

	private static String name(Layer layer) {
		return layerValue(layer, "getName");
	}

	private static String refId(Layer layer) {
		return layerValue(layer, "getRefId");
	}

	private static List<Keyframe<Float>> inOutKeyframes(Layer layer) {
		return layerValue(layer, "getInOutKeyframes");
	}

	private static AnimatableTransform transform(Layer layer) {
		return layerValue(layer, "getTransform");
	}

	private static LottieComposition composition(Layer layer) {
		return layerValue(layer, "getComposition");
	}

	/** Lottie keeps these getters of its layer model package-private. */
	@SuppressWarnings("unchecked")
	private static <T> T layerValue(Layer layer, String getter) {
		// The getter is looked up on every call, and any reflective failure becomes an
		// IllegalStateException naming it. The cast is unchecked, so a caller expecting the wrong
		// type gets a ClassCastException at its own assignment.
		try {
			Method method = Layer.class.getDeclaredMethod(getter);
			method.setAccessible(true);
			return (T) method.invoke(layer);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Lottie Layer." + getter, e);
		}
	}

	/** Lottie keeps a keyframe's start frame final. */
	private static void setStartFrame(Keyframe<?> keyframe, float frame) {
		setFloat(Keyframe.class, keyframe, "startFrame", frame);
	}

	/** Sets the composition's length in frames; Lottie has no setter for its end frame. */
	private static void setDurationFrames(LottieComposition composition, float frames) {
		// endFrame becomes startFrame plus frames, so getDurationFrames then returns frames; a
		// start of 0 and 100 frames give an end frame of 100.
		setFloat(LottieComposition.class, composition, "endFrame", composition.getStartFrame() + frames);
	}

	private static void setFloat(Class<?> type, Object target, String name, float value) {
		try {
			// Only fields declared on type itself are found; a failure becomes an
			// IllegalStateException naming the class and the field.
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			field.setFloat(target, value);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Lottie " + type.getSimpleName() + "." + name, e);
		}
	}
}
