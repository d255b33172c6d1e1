/*
 * Runs an AndEngine game in which touching an empty spot drops a football into a walled Box2D
 * world, and dragging steers the touched ball. Engine options come first, then the football
 * texture and bounce sound load, then the scene is built with gravity, walls and a touch listener.
 * On each touch-down the listener picks the ball under the finger or creates one; moves set that
 * ball's velocity toward the finger, and a second finger adds or removes spin. All of this shares
 * the ball list, the selected ball and the physics world. A contact listener plays the bounce
 * sound louder for faster balls.
 */
package com.example.android_test;

import android.hardware.SensorManager;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.widget.Toast;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.controller.MultiTouch;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.color.Color;

public class MainActivity extends BaseGameActivity {
    Scene scene;
    protected int CAMERA_WIDTH = 800;
    protected int CAMERA_HEIGHT = 480;
    /**
     * Ball speed, in physics units, at which the bounce sound reaches full volume; slower balls
     * play proportionally quieter.
     */
    private static final float maxBallVelocitySound = 15.0f;


    private static final float MIN_ZOOM_FACTOR = 0.5f;
    private static final float MAX_ZOOM_FACTOR = 1.5f;
    private static final int rotateBall = 1;
    PhysicsWorld physicsWorld;


    BitmapTextureAtlas playerTexture;
    ITextureRegion playerTextureRegion;

    /**
     * Every ball created by touch, in creation order; the touch hit test scans it.
     */
    private List <Ball> balls = new ArrayList<Ball>();
    /**
     * Ball steered by the current gesture; reset on every touch-down, so it is null only until a
     * ball is found or created.
     */
    private Ball selectedBall = null;
    private Sound bounce;

    @Override
    public EngineOptions onCreateEngineOptions() {
        Camera camera = new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth(); // deprecated
        int screenHeight = display.getHeight(); // deprecated
        // Runs fullscreen in fixed landscape, keeping the device screen's aspect ratio while the
        // camera shows an 800 by 480 world.
        EngineOptions eo = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(screenWidth, screenHeight), camera);

        eo.getAudioOptions().setNeedsMusic(true);
        eo.getAudioOptions().setNeedsSound(true);

        if (MultiTouch.isSupported(this)) {
            if (MultiTouch.isSupportedDistinct(this)) {
                Toast.makeText(this, "MultiTouch detected --> Both controls will work properly!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "MultiTouch detected, but your device has problems distinguishing between fingers.\n\n" +
                        "Controls are placed at different vertical locations.", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, "Sorry your device does NOT support MultiTouch!\n\n(Falling back to SingleTouch.)\n\n" +
                    "Controls are placed at different vertical locations.", Toast.LENGTH_LONG).show();
        }

        return eo;
    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback)
            throws Exception {
        loadGfx();
        loadMfx();
        // Must follow both loads, since the engine waits for this call before it builds the scene.
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }
    private void loadMfx() {
        SoundFactory.setAssetBasePath("mfx/");
        try {
            // If loading fails the trace is printed and bounce keeps its previous value.
            bounce = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "bounce.mp3");
        } catch (final IllegalStateException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }

    private void loadGfx() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // The 64 by 64 atlas holds the football image, placed at its 0,0 corner.
        playerTexture = new BitmapTextureAtlas(getTextureManager(), 64, 64);
        playerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(playerTexture, this, "football.png", 0, 0);
        playerTexture.load();
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
            throws Exception {
        scene = new Scene();
        scene.setBackground(new Background(0, 125 / 255f, 58 / 255f));
        // Positive y gravity pulls balls toward the bottom of the screen, where the floor is
        // placed; false turns off body sleeping.
        physicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);
        // Registering the world as an update handler steps the simulation every frame.
        scene.registerUpdateHandler(physicsWorld);

        createWalls();

        scene.setOnSceneTouchListener(new IOnSceneTouchListener() {
            @Override
            public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
                final MotionEvent me = pSceneTouchEvent.getMotionEvent();

                float touchX = pSceneTouchEvent.getX();
                float touchY = pSceneTouchEvent.getY();

                if (pSceneTouchEvent.isActionDown()) {
                    selectedBall = null;
                    // The loop does not stop at the first hit, so when balls overlap the last
                    // matching one in the list is chosen.
                    for (int i = 0; i < balls.size(); i++)
                    {
                        if (balls.get(i).isTouch(touchX, touchY))
                        {
                            selectedBall = balls.get(i);
                        }
                    }
                    // A touch-down that hits no ball creates a new ball there and selects it.
                    if (selectedBall == null) {
                        selectedBall = createBall(touchX, touchY);
                    }
                }
                if (pSceneTouchEvent.isActionMove()) {
                    if (selectedBall != null)
                    {
                        // Pull the body toward the touch point (32 pixels per physics meter)
                        float x = (touchX / 32 - selectedBall.getBody().getPosition().x) * 10;
                        // The velocity is ten times the gap in meters; touching x 320 while the
                        // body sits at x 5 gives (10 - 5) * 10 = 50.
                        float y = (touchY / 32 - selectedBall.getBody().getPosition().y) * 10;
                        Vector2 vec = new Vector2(x, y);
                        selectedBall.getBody().setLinearVelocity(vec);
                    }
                }
                final int count = pSceneTouchEvent.getMotionEvent().getPointerCount();
                // Spin changes only while a second finger is down and a ball is selected.
                if (count > 1 && selectedBall != null ) {
                    float newAngularVelocity = selectedBall.getBody().getAngularVelocity();
                    // Converts the second pointer from the touched view's pixels to camera units,
                    // as the engine does for the first.
                    float x = me.getX(1) / findViewById(android.R.id.content).getWidth() * CAMERA_WIDTH ;
                    float y = me.getY(1) / findViewById(android.R.id.content).getHeight() * CAMERA_HEIGHT;
                    // Each event with a second finger left of the sprite's corner lowers angular
                    // velocity by 1; otherwise it raises it by 1.
                    if (x < selectedBall.getSprite().getX())
                    {
                        newAngularVelocity -= 1.0f;
                    }
                    else
                    {
                        newAngularVelocity += 1.0f;
                    }

                    float a = x - selectedBall.getSprite().getX();
                    float b = y - selectedBall.getSprite().getY();

                    // This value is only written to the log; the spin comes from newAngularVelocity.
                    double angle = Math.toDegrees(Math.atan2(b, a));

                    Log.d("", "Angle: " + angle);
                    selectedBall.getBody().setAngularVelocity(newAngularVelocity);
                }
                // Returning false reports the touch as not handled by this listener.
                return false;
            }
        });
        pOnCreateSceneCallback.onCreateSceneFinished(scene);
    }

    private Ball createBall(float posX, float posY)
    {
        Log.d("", "Ball create, x: " + posX + ", y: " + posY);
        // The ball, its body and the world must exist before touches, so this runs only from the
        // touch listener after onCreateScene.
        Ball ball = new Ball(posX, posY, physicsWorld, mEngine.getVertexBufferObjectManager(), playerTextureRegion);
        scene.attachChild(ball.getSprite());
        // The two true flags make the sprite follow the body's position and rotation each physics
        // step.
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(ball.getSprite(), ball.getBody(), true, true));
        // The world keeps one contact listener, so each call replaces the previous one; until the
        // first ball exists no listener is set and no bounce sound plays.
        physicsWorld.setContactListener(createContactListener());
        balls.add(ball);
        return ball;
    }

    private void createWalls() {
        // Regular walls get friction 1; the ice strip gets nearly none, so balls slide across it.
        FixtureDef WALL_FIX = PhysicsFactory.createFixtureDef(0, 0.0f, 1.0f);
        FixtureDef WALL_ICE = PhysicsFactory.createFixtureDef(0, 0.0f, 0.00000005f);

        // Left floor spans x 0 to 300, 15 units thick, with its top at y 465.
        final Rectangle groundLeft = new Rectangle(0, CAMERA_HEIGHT - 15, CAMERA_WIDTH / 2 - 100, 15, mEngine.getVertexBufferObjectManager());
        // Ice starts at x 300 with width 200; the right floor after it starts at x 500.
        final Rectangle groundIce = new Rectangle(CAMERA_WIDTH / 2 - 100, CAMERA_HEIGHT - 15, 200, 15, mEngine.getVertexBufferObjectManager());
        final Rectangle groundRight = new Rectangle(CAMERA_WIDTH / 2 + 100, CAMERA_HEIGHT - 15, CAMERA_WIDTH, 15, mEngine.getVertexBufferObjectManager());
        // Side walls are 15 units wide and full camera height at each edge.
        final Rectangle rightWall = new Rectangle(CAMERA_WIDTH - 15, 0, 15, CAMERA_HEIGHT, mEngine.getVertexBufferObjectManager());
        final Rectangle leftWall = new Rectangle(0, 0, 15, CAMERA_HEIGHT, mEngine.getVertexBufferObjectManager());
        groundLeft.setColor(new Color(15 / 255f, 50 / 255f, 0));
        groundIce.setColor(Color.WHITE);
        groundRight.setColor(new Color(15 / 255f, 50 / 255f, 0));
        rightWall.setColor(new Color(15 / 255f, 50 / 255f, 0));
        leftWall.setColor(new Color(15 / 255f, 50 / 255f, 0));
        // Static bodies stay fixed under gravity and collisions; each is sized from its rectangle.
        PhysicsFactory.createBoxBody(physicsWorld, groundLeft, BodyDef.BodyType.StaticBody, WALL_FIX);
        PhysicsFactory.createBoxBody(physicsWorld, groundIce, BodyDef.BodyType.StaticBody, WALL_ICE);
        PhysicsFactory.createBoxBody(physicsWorld, groundRight, BodyDef.BodyType.StaticBody, WALL_FIX);
        PhysicsFactory.createBoxBody(physicsWorld, rightWall, BodyDef.BodyType.StaticBody, WALL_FIX);
        PhysicsFactory.createBoxBody(physicsWorld, leftWall, BodyDef.BodyType.StaticBody, WALL_FIX);
        scene.attachChild(groundLeft);
        scene.attachChild(groundIce);
        scene.attachChild(groundRight);
        scene.attachChild(rightWall);
        scene.attachChild(leftWall);
    }

    @Override
    public void onPopulateScene(Scene pScene,
                                OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    private ContactListener createContactListener()
    {
        ContactListener contactListener = new ContactListener() {

            @Override
            public void beginContact(Contact pContact) {
                final Fixture fixtureA = pContact.getFixtureA();
                final Body bodyA = fixtureA.getBody();
                // Walls carry no user data, so this is null and the "ball" checks below are false
                // for them.
                final String userDataA = (String) bodyA.getUserData();

                final Fixture fixtureB = pContact.getFixtureB();
                final Body bodyB = fixtureB.getBody();
                final String userDataB = (String) bodyB.getUserData();
                float soundVolume = 0;

                // Volume is speed over 15, capped at 1; a ball at 7.5 gives 0.5, and at 30 gives
                // 1.
                if ("ball".equals(userDataA)) {
                    final Vector2 velocity = bodyA.getLinearVelocity();
                    float len = velocity.len();
                    float volume = len / maxBallVelocitySound;
                    if (volume > 1.0f) volume = 1.0f;
                    soundVolume = volume;
                }
                if ("ball".equals(userDataB)) {
                    final Vector2 velocity = bodyB.getLinearVelocity();
                    float len = velocity.len();
                    float volume = len / maxBallVelocitySound;
                    if (volume > 1.0f) volume = 1.0f;
                    // When both bodies are balls, the faster one sets the volume.
                    soundVolume = Math.max(soundVolume, volume);
                }

                // Contacts with no ball, or with balls at rest, leave volume 0 and play nothing.
                if (soundVolume > 0.0f) {
                    bounce.setVolume(soundVolume);
                    bounce.play();
                }
            }

            @Override
            public void endContact(Contact contact) {

            }

            @Override
            public void preSolve(Contact contact, Manifold oldManifold) {

            }

            @Override
            public void postSolve(Contact contact, ContactImpulse impulse) {

            }
        };

        return contactListener;
    }

}
