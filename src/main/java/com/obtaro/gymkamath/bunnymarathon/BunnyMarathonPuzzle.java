/*
 * Runs one round of a scrolling maths game in which a bunny runs along a road and must touch the
 * answer bag that matches the narrator's question. Each frame, onManagedUpdate checks the bunny
 * against five bags and sends a hit to onCorrect or onIncorrect. The flags isTouchEnable and
 * isFirst decide what a tap does, and the tutorial's message-complete callbacks set them again. A
 * correct answer adds score and leads to nextQuestion after a delay. A wrong answer stops the
 * scene, and after the bunny's fail effect a life is taken and onRespawn runs, or the game-over
 * scene opens once one life is left.
 */
package com.obtaro.gymkamath.bunnymarathon;

import com.obtaro.gymkamath.GameActivity;
import com.obtaro.gymkamath.GameOverScene;
import com.obtaro.gymkamath.config.Resource;
import com.obtaro.gymkamath.config.ScreenInfo;
import com.obtaro.util.AnimatedSpriteBackground;
import com.obtaro.util.Insector;
import com.obtaro.util.LiveBar;
import com.obtaro.util.SpriteBackground;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.MathUtils;
import org.anddev.andengine.util.modifier.IModifier;

public class BunnyMarathonPuzzle extends Scene {

	public static final float CLOUD_PARALLAX_FACTOR = -3.0f;
	/**
	 * The background's scroll rate per second: 10 while the bunny is in the air and 7 while it
	 * runs, so the scenery speeds up during a jump.
	 */
	public static final float PARALLAX_ON_JUMP = 10.0f;
	public static final float PARALLAX_PER_SECOND = 7;

	public static float MIDDLE_ROAD;
	public static final float STREET_PARALLAX_FACTOR = -10.0f;

	/**
	 * All the object under parallax
	 */
	private AnimatedSpriteBackground grass1;

	private SpriteBackground grass2;
	private AutoParallaxBackground background;

	/**
	 * Interactive objects
	 */
	private Bunny bunny;

	/**
	 * Panda board showing the guidance messages
	 */
	private Tutorial tutorial;

	/**
	 * Guide user take few action
	 */
	public static final String START_GAME_TUTORIAL = "Hi Bunny! Tap to start!";
	public static final String CONTINUE_GAME_TUTORIAL = "Tap to continue";
	/**
	 * onCorrect picks one entry at random, using index 0 to 5.
	 */
	public static final String[] CORRECT_ANSWER_TUTORIAL = { "Bravo!",
			"Really Cool!", "Great Work!", "Amazing!", "Awesome!",
			"You Did It!" };
	/**
	 * onIncorrect picks one of these two at random.
	 */
	public static final String[] INCORRECT_ANSWER_TUTORIAL = { "Oooh!",
			"Try again!" };

	private ScoreBar scoreBar;

	private GameOverScene mGameOverScene;

	private BagsRepository repository;

	private StarDustEffect starDustEffect;

	private LiveBar liveBar;

	/**
	 * Constructor of the game
	 */
	public BunnyMarathonPuzzle(final GameActivity pContext, int pOperator,
			int pRange) {

		// ////////////////////////////////////////////////////////////
		// Initialize all the objects under parallax background
		// ////////////////////////////////////////////////////////////
		final SpriteBackground street = new SpriteBackground(0, 200,
				Resource.streetRegion);
		final SpriteBackground mountain = new SpriteBackground(0, 0,
				Resource.mountainRegion);

		// A parallax entity and not a child of the scene, so onManagedUpdate must update it by
		// hand for its animation to run.
		grass1 = new AnimatedSpriteBackground(0, 135, Resource.grassRegion1);

		grass2 = new SpriteBackground(0, 340, Resource.grassRegion2);
		final SpriteBackground cloud = new SpriteBackground(0, 0,
				Resource.cloudRegion);
		// Horizontal spacing between the trees
		final float treeRange = ScreenInfo.RATIO_WIDTH / 5.0f;

		// The trees sit one fifth of the width apart and alternate between y 0 and 70; a width of
		// 800 would place them at x 0, 160, 320 and 480.
		AnimatedSprite tree1 = new AnimatedSprite(0, 0, Resource.treeRegion1);
		tree1.animate(500);
		AnimatedSprite tree2 = new AnimatedSprite(treeRange, 70,
				Resource.treeRegion2);
		tree2.animate(500);

		AnimatedSprite tree3 = new AnimatedSprite(2 * treeRange, 0,
				Resource.treeRegion3);
		tree3.animate(500);
		AnimatedSprite tree4 = new AnimatedSprite(3 * treeRange, 70,
				Resource.treeRegion4);

		tree4.animate(500);
		// The trees are children of grass2, so they scroll with that layer and are updated through
		// grass2.onUpdate.
		grass2.attachChild(tree1);
		grass2.attachChild(tree2);
		grass2.attachChild(tree3);
		grass2.attachChild(tree4);

		// //////////////////////////////////////////////////////////////////
		background = new AutoParallaxBackground(0, 0, 0, 0);
		// Layers with factor 0 never scroll. Each entity's offset is the background's parallax
		// value times its factor, so at 7 per second the factor -10 layers move 70 units a second
		// and the clouds move 21.
		background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0, street));
		background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0, mountain));
		background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(
				STREET_PARALLAX_FACTOR, grass1));
		background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(
				STREET_PARALLAX_FACTOR, grass2));
		background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(
				STREET_PARALLAX_FACTOR, street));
		background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(
				CLOUD_PARALLAX_FACTOR, cloud));

		// The middle line of the road. It is used to place the objects on
		// the road
		float middleStreet = street.getY() + (street.getHeightScaled() / 2);
		// Stored in the shared ScreenInfo so that other code can place things on the road line.
		ScreenInfo.MIDDLE_ROAD = middleStreet;

		grass1.animate(700);

		// /////////////////////////////////////////////////////////////
		// Assign the background for the game
		// ////////////////////////////////////////////////////////////
		setBackground(background);

		// ////////////////////////////////////////////////////
		// Assign all the interactive object
		// ///////////////////////////////////////////////////
		// Now create some answer bag
		final float FLOOR_Y = middleStreet - Resource.shadowRegion.getHeight();

		// Bags are numbered 1 to 5 to match the mCorrectID checks in onManagedUpdate, and they
		// alternate between the road floor and y 0.
		BagsRepository.bag1 = new AnswerBag(0, FLOOR_Y,
				Resource.bagRockRegion.clone(), Resource.answerFont,
				Resource.shadowRegion);
		BagsRepository.bag1.setState(AnswerBag.STATE_BAG);
		BagsRepository.bag1.setText("1234567");
		this.attachChild(BagsRepository.bag1);

		BagsRepository.bag2 = new AnswerBag(300, 0,
				Resource.bagRockRegion.clone(), Resource.answerFont,
				Resource.shadowRegion);
		BagsRepository.bag2.setState(AnswerBag.STATE_BAG);
		BagsRepository.bag2.setText("1234567");

		this.attachChild(BagsRepository.bag2);

		BagsRepository.bag3 = new AnswerBag(300, FLOOR_Y,
				Resource.bagRockRegion.clone(), Resource.answerFont,
				Resource.shadowRegion);
		BagsRepository.bag3.setState(AnswerBag.STATE_BAG);
		BagsRepository.bag3.setText("1234567");
		this.attachChild(BagsRepository.bag3);

		BagsRepository.bag4 = new AnswerBag(300, 0,
				Resource.bagRockRegion.clone(), Resource.answerFont,
				Resource.shadowRegion);
		BagsRepository.bag4.setState(AnswerBag.STATE_BAG);
		BagsRepository.bag4.setText("1234567");
		this.attachChild(BagsRepository.bag4);

		BagsRepository.bag5 = new AnswerBag(300, FLOOR_Y,
				Resource.bagRockRegion.clone(), Resource.answerFont,
				Resource.shadowRegion);
		BagsRepository.bag5.setState(AnswerBag.STATE_BAG);
		BagsRepository.bag5.setText("1234567");
		this.attachChild(BagsRepository.bag5);

		// The bags stay still until the first tap calls nextQuestion, which starts them.
		BagsRepository.stop();

		// And the shadow
		Sprite shadow = new Sprite(0, 0, Resource.shadowRegion);
		// Centres the shadow on the road's middle line.
		shadow.setPosition(0, middleStreet - shadow.getHeightScaled() / 2);
		this.attachChild(shadow);

		// The jump hooks raise both the scroll rate and the bags' speed while the bunny is in the
		// air, then restore them on landing.
		bunny = new Bunny(0, middleStreet - 160, Resource.bunnyRegion) {

			@Override
			protected void onStartJump() {
				background.setParallaxChangePerSecond(PARALLAX_ON_JUMP);
				AnswerBag.VELOCITY = -100;
			}

			@Override
			protected void onFinishJump() {
				background.setParallaxChangePerSecond(PARALLAX_PER_SECOND);
				AnswerBag.VELOCITY = -70;

			}

			@Override
			protected void onFailEffectComplete() {
				// A one-shot timer that waits one second after the fail effect. With 3 lives the
				// bunny respawns with 2. When only 1 is left, that life is not taken; the
				// game-over scene opens instead, modal for update and touch but not for drawing,
				// so this scene stays visible but frozen.
				BunnyMarathonPuzzle.this.registerUpdateHandler(new TimerHandler(
						1.0f, new ITimerCallback() {
							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								if (Resource.hud.getLive() > 1) {
									int live = Resource.hud.getLive();
									Resource.hud.setLive(live - 1);
									bunny.respawn();
									liveBar.setLive(live - 1);
									onRespawn();

								} else {
									BunnyMarathonPuzzle.this
											.setChildScene(mGameOverScene,
													false, true, true);
								}

							}
						}));
				super.onFailEffectComplete();
			}

		};
		bunny.setState(Bunny.STATE_REST);
		this.attachChild(bunny);

		// Message-complete callbacks are what enable taps again. The question and wrong-answer IDs
		// have no case here, so after a wrong answer taps stay off until onRespawn.
		tutorial = new Tutorial(0, 0, "", Resource.boardRegion,
				Resource.pandaRegion, Resource.tutorialFont) {

			@Override
			public void onMessageShowComplete(int pTickID, String pText) {
				switch (pTickID) {
				// Shown both at start and, from onRespawn, as the continue message.
				case START_GAME_TUTORIAL_ID:
					isTouchEnable = true;
					break;
				case CORRECT_ANSWER_TUTORIAL_ID:
					isTouchEnable = true;
					// The two-second delay keeps the reward message on screen before the next
					// question. The modifiers are cleared through the update thread rather than
					// inside the modifier's own finish callback.
					tutorial.registerEntityModifier(new SequenceEntityModifier(
							new IEntityModifier.IEntityModifierListener() {

								@Override
								public void onModifierStarted(
										IModifier<IEntity> pModifier,
										IEntity pItem) {

								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
									pContext.getEngine().runOnUpdateThread(
											new Runnable() {

												@Override
												public void run() {
													tutorial.clearEntityModifiers();

												}
											});
									nextQuestion();

								}

							}, new DelayModifier(2.0f)));

					break;
				}

			}
		};
		// TUTORIAL
		float tutorialX = (ScreenInfo.RATIO_WIDTH - tutorial.getWidthScaled()) / 2;
		float tutorialY = ScreenInfo.RATIO_HEIGHT - tutorial.getHeightScaled();
		// Starts just past the right edge so that the MoveXModifier can slide it in.
		tutorial.setPosition(ScreenInfo.RATIO_WIDTH, tutorialY);
		this.attachChild(tutorial);

		// Slide the tutorial board in, then show the start message
		tutorial.registerEntityModifier(new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

						// This message's tick completion enables touch, so taps are ignored for at
						// least the 2 s delay plus the 2 s slide, plus the ticker time.
						tutorial.setText(START_GAME_TUTORIAL, Tutorial.START_GAME_TUTORIAL_ID);

					}

				}, new DelayModifier(2.0f), new MoveXModifier(2.0f,
						ScreenInfo.RATIO_WIDTH, tutorialX)));

		setOnSceneTouchListener(new IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(Scene pScene,
					TouchEvent pSceneTouchEvent) {
				if (pSceneTouchEvent.isActionDown()) {

					if (isTouchEnable) {
						// The first tap after start or respawn begins a question and the
						// scrolling. Later taps jump, but never while a jump is already running.
						if (isFirst) {
							isFirst = false;
							nextQuestion();
							background.setParallaxChangePerSecond(PARALLAX_PER_SECOND);
							bunny.setState(Bunny.STATE_RUNNING);
						} else {
							if (bunny.getState() != Bunny.STATE_JUMP) {
								bunny.setState(Bunny.STATE_JUMP);
							}

						}

					}

				}

				return false;
			}
		});

		// It is pause button
		Sprite pause = new Sprite(0, 0, Resource.pauseRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					pContext.pauseGame();
				}
				// Returning true marks the touch as handled, so a tap on the pause button does not
				// also reach the scene listener as a jump.
				return true;
			}
		};
		// Top-right corner. Binding keeps the moves of a press that started on the button going to
		// the button.
		pause.setPosition(ScreenInfo.RATIO_WIDTH - pause.getWidthScaled(), 0);
		this.attachChild(pause);
		this.registerTouchArea(pause);
		this.setTouchAreaBindingEnabled(true);

		// ////////////////////////////////////////////////////////////
		// Add the HUD
		// ///////////////////////////////////////////////////////////
		scoreBar = new ScoreBar(0, 0, 100, 100, Resource.carrotRegion,
				Resource.scoreFont, Resource.hud.getScore(),
				Resource.hud.getBest());

		this.attachChild(scoreBar);

		// ////////////////////////////////////////////////////////////
		// Add the game over scene
		// ///////////////////////////////////////////////////////////
		mGameOverScene = new GameOverScene(pContext);

		// ///////////////////////////////////////////////////////////
		// Assign the question and answer for each bag
		repository = new BagsRepository(pOperator, pRange);

		// Add the star dust effect
		starDustEffect = new StarDustEffect();
		this.attachChild(starDustEffect);
		// Kept off until onCorrect turns spawning on.
		starDustEffect.setParticlesSpawnEnabled(false);

		// Add the Live bar
		liveBar = new LiveBar(300, 0);

		this.attachChild(liveBar);
		// Starts in step with the HUD's life count, which the fail timer then updates with it.
		liveBar.setLive(Resource.hud.getLive());
	}

	/**
	 * True until the first tap after construction or after onRespawn.
	 */
	private boolean isFirst = true;

	/**
	 * False until a start, continue or reward message finishes ticking. onCorrect and onIncorrect
	 * clear it, and onRespawn sets it.
	 */
	private boolean isTouchEnable = false;

	/**
	 * When Resource.isPause is set, nothing runs, not even super, so children, timers and
	 * modifiers all freeze.
	 */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Here update all the object which accept the pause state
		if (!Resource.isPause) {

			grass1.onUpdate(pSecondsElapsed);
			grass2.onUpdate(pSecondsElapsed);

			BagsRepository.onManagedUpdate(pSecondsElapsed);
			// The checks form one else-if chain, so at most one bag is handled per frame, and the
			// lowest-numbered overlapping bag wins.
			if (BagsRepository.isRunning()) {
				// ////////////////////////////////
				// First bag ///
				if (Insector.intersectRectangles(bunny.getRect(),
						BagsRepository.bag1.getRect())) {
					if (BagsRepository.currentQuestion.mCorrectID == 1) {

						onCorrect(BagsRepository.bag1);

					} else {

						onIncorrect(BagsRepository.bag1);

					}
				} else

				if (Insector.intersectRectangles(bunny.getRect(),
						BagsRepository.bag2.getRect())) {
					if (BagsRepository.currentQuestion.mCorrectID == 2) {
						onCorrect(BagsRepository.bag2);
					} else {

						onIncorrect(BagsRepository.bag2);
					}
				} else

				if (Insector.intersectRectangles(bunny.getRect(),
						BagsRepository.bag3.getRect())) {
					if (BagsRepository.currentQuestion.mCorrectID == 3) {
						onCorrect(BagsRepository.bag3);
					} else {
						onIncorrect(BagsRepository.bag3);
					}
				} else

				if (Insector.intersectRectangles(bunny.getRect(),
						BagsRepository.bag4.getRect())) {
					if (BagsRepository.currentQuestion.mCorrectID == 4) {
						onCorrect(BagsRepository.bag4);
					} else {
						onIncorrect(BagsRepository.bag4);

					}
				} else

				if (Insector.intersectRectangles(bunny.getRect(),
						BagsRepository.bag5.getRect())) {
					if (BagsRepository.currentQuestion.mCorrectID == 5) {
						onCorrect(BagsRepository.bag5);
					} else {
						onIncorrect(BagsRepository.bag5);
					}
				}
			}
			// Updates children and registered handlers, including the fail timer and the tutorial
			// modifiers.
			super.onManagedUpdate(pSecondsElapsed);

		}

	}

	/**
	 * As the bunny eat the correct bag
	 * 
	 * @param correctBag
	 */
	public void onCorrect(AnswerBag correctBag) {
		// Freezes the bags at once so the same bag is not hit again on the next frame.
		BagsRepository.pause();

		// Start the stardust effect
		starDustEffect.setParticlesSpawnEnabled(true);
		// Restarts the particle system so the burst begins fresh.
		starDustEffect.reset();

		// Play carrot sound
		GameActivity.GAMEUSER_EFFECT_MACHINE
				.playSound(GameActivity.CORRECT_SOUND_ID);

		// Stop immediately and wait the bunny out of the screen
		BagsRepository.stop();

		// Panda show the smile
		tutorial.getPanda().setCurrentTileIndex(1);

		// One of the correct answer tutorial is choosen for reward
		final int messageIndex = MathUtils.random(0,
				CORRECT_ANSWER_TUTORIAL.length - 1);

		// When this message finishes ticking, the tutorial handler waits 2 s and then calls
		// nextQuestion.
		tutorial.setText(CORRECT_ANSWER_TUTORIAL[messageIndex], Tutorial.CORRECT_ANSWER_TUTORIAL_ID);
		// For not permit to jump in this time
		// This status will change in tutorial handler
		isTouchEnable = false;
		//Increase the score
		Resource.hud.plusScore(10);
		// Each correct answer adds 10. HUD raises best once the score reaches it, so both labels
		// are refreshed; a score and best of 40 both become 50.
		scoreBar.setBest(Resource.hud.getBest());
		scoreBar.setScore(Resource.hud.getScore());

	}

	/**
	 * Stops the bags, the scrolling and taps. Life handling follows from the bunny's
	 * onFailEffectComplete override.
	 */
	public void onIncorrect(AnswerBag incorrectBag) {
		// Play the 'eck' sound
		GameActivity.GAMEUSER_EFFECT_MACHINE
				.playSound(GameActivity.INCORRECT_SOUND_ID);
		BagsRepository.pause();

		isTouchEnable = false;
		// Bag shake for a little time
		incorrectBag.setState(AnswerBag.STATE_ROCK);

		// Bunny cry
		if (bunny.getState() == Bunny.STATE_JUMP)
			bunny.setState(Bunny.STATE_JUMP_FAIL);
		else

			bunny.setState(Bunny.STATE_STAND_FAIL);
		// Stops the scenery scrolling until the next first tap sets it going again.
		background.setParallaxChangePerSecond(0);
		// Panda show the sad
		tutorial.getPanda().setCurrentTileIndex(2);

		// One of the incorrect answer tutorial is choosen
		final int messageIndex = MathUtils.random(0,
				INCORRECT_ANSWER_TUTORIAL.length - 1);

		// No handler case exists for this ID, so taps stay off after it finishes.
		tutorial.setText(INCORRECT_ANSWER_TUTORIAL[messageIndex], Tutorial.INCORRECT_ANSWER_TUTORIAL_ID);

		// Device vibrates for 300ms
		GameActivity.GAMEUSER_EFFECT_MACHINE.vibrate(300);
	}

	/**
	 * Pick up the new answer for each bag in the repository And set all the bag
	 * to the right state. After call this method, the narrator will speak out
	 * once
	 */
	public void nextQuestion() {

		// Must run before currentQuestion is read, since the message and the collision checks use
		// the new question.
		repository.createQuestion();
		
		// Narrator tutorial with question
		tutorial.setText(BagsRepository.currentQuestion.mQuestion, Tutorial.QUESTION_TUTORIAL_ID);

		// Panda show the normal
		tutorial.getPanda().setCurrentTileIndex(0);

		// Starts the bags moving; until then onManagedUpdate does no collision checks.
		BagsRepository.start();

	}

	/**
	 * Normal scenario: state jump->run->idle->fail->run This is used for
	 * reverse the whole process after hit the trouble
	 */
	public void onRespawn() {
		// Resets both flags so the next tap acts as a new start. Reusing the start ID means the
		// message's completion enables touch again.
		isTouchEnable = true;
		isFirst = true;
		BagsRepository.stop();

		bunny.setState(Bunny.STATE_REST);
		tutorial.setText(CONTINUE_GAME_TUTORIAL, Tutorial.START_GAME_TUTORIAL_ID);
	}
}
