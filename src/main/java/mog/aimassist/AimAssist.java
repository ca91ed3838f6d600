package mog.aimassist;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import mog.aimassist.utils.RotationUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

@SideOnly(Side.CLIENT)
public class AimAssist {

    private Minecraft mc;
    private Random random;
    private long miningStartTime = -1;

    private boolean requireClickToggled = false;
    private boolean prevLeftClick = false;
    private boolean prevRequireKey = false;

    private Entity target;

    public AimAssist() {
        this.mc = Minecraft.func_71410_x();
        this.random = new Random();
    }

    public void onTick() {
        Settings s = MogAimAssist.getSettings();

        if (!conditionsMet(s))
            return;

        Entity entity = findTarget(s);
        if (entity == null) {
            target = null;
            return;
        }

        target = entity;

        float[] rotations = getRotationsToTarget(entity, s);
        if (rotations == null)
            return;

        if (s.smoothMode) {
            applySmoothRotation(rotations, s);
        } else {
            mc.field_71439_g.field_70177_z = rotations[0];
            mc.field_71439_g.field_70125_A = rotations[1];
        }
    }

    private boolean conditionsMet(Settings s) {
        if (!MogAimAssist.aimAssistEnabled)
            return false;
        if (mc.field_71439_g == null || mc.field_71441_e == null)
            return false;
        if (mc.field_71462_r != null)
            return false;
        if (!mc.field_71415_G)
            return false;

        // Click mode
        if (s.requireClick) {
            if (s.requireClickAction == 1) {
                // Toggle mode: press toggles, requires it to be toggled on
                if (s.requireClickMode == 0) {
                    boolean leftDown = Mouse.isButtonDown(0);
                    if (leftDown && !prevLeftClick) {
                        requireClickToggled = !requireClickToggled;
                    }
                    prevLeftClick = leftDown;
                } else {
                    boolean keyDown1 = s.requireClickKey1 != 0 && Keyboard.isKeyDown(s.requireClickKey1);
                    boolean keyDown2 = s.requireClickKey2 != 0 && Keyboard.isKeyDown(s.requireClickKey2);
                    boolean anyKeyDown = keyDown1 || keyDown2;
                    if (anyKeyDown && !prevRequireKey) {
                        requireClickToggled = !requireClickToggled;
                    }
                    prevRequireKey = anyKeyDown;
                }
                if (!requireClickToggled)
                    return false;
            } else {
                // Hold mode: the click or a key must be held down
                if (s.requireClickMode == 0) {
                    if (!Mouse.isButtonDown(0))
                        return false;
                } else {
                    boolean key1Down = s.requireClickKey1 != 0 && Keyboard.isKeyDown(s.requireClickKey1);
                    boolean key2Down = s.requireClickKey2 != 0 && Keyboard.isKeyDown(s.requireClickKey2);
                    if (!key1Down && !key2Down)
                        return false;
                }
            }
        }

        // Weapon only
        if (s.weaponOnly) {
            ItemStack heldItem = mc.field_71439_g.func_70694_bm();
            if (heldItem == null || !(heldItem.func_77973_b() instanceof ItemSword)
                    && heldItem.func_77973_b() != Items.field_151055_y) {
                return false;
            }
        }

        // Stop When Breaking
        if (s.stopWhenBreaking && Mouse.isButtonDown(0) && mc.field_71476_x != null
                && mc.field_71476_x.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
            if (miningStartTime == -1) {
                miningStartTime = System.currentTimeMillis();
            }
            long elapsed = System.currentTimeMillis() - miningStartTime;
            if (elapsed >= s.hoverDelay) {
                return false;
            }
        } else {
            miningStartTime = -1;
        }

        return true;
    }

    private Entity findTarget(Settings s) {
        double range = s.range;
        double rangeSq = range * range;
        float fov = (float) s.fov;

        List<EntityLivingBase> candidates = new ArrayList<EntityLivingBase>();

        for (Object obj : mc.field_71441_e.field_72996_f) {
            if (!(obj instanceof EntityLivingBase))
                continue;

            EntityLivingBase entity = (EntityLivingBase) obj;

            if (entity == mc.field_71439_g)
                continue;
            if (entity.field_70128_L)
                continue;
            if (entity.field_70725_aQ > 0)
                continue;
            if (entity.func_110143_aJ() <= 0)
                continue;
            if (!s.aimInvis && entity.func_82150_aj())
                continue;

            if (s.ignoreTeammates && entity instanceof EntityPlayer) {
                if (isTeammate((EntityPlayer) entity))
                    continue;
            }

            if (entity instanceof EntityPlayer) {
                if (isFriend((EntityPlayer) entity, s))
                    continue;
            }

            // Distance check
            double distSq = mc.field_71439_g.func_70068_e(entity);
            if (distSq > rangeSq)
                continue;

            // FOV check
            if (fov < 360.0f) {
                float angle = Math.abs(RotationUtils.getAngleDifference(mc.field_71439_g.field_70177_z,
                        RotationUtils.getYawToEntity(entity)));
                if (angle > fov / 2.0f)
                    continue;
            }

            // Wall check
            if (s.ignoreWalls) {
                if (!canSeeEntity(entity))
                    continue;
            }

            // Entity check
            if (s.ignoreEntities) {
                if (!canSeeThroughEntities(entity))
                    continue;
            }

            // Type filter
            if (entity instanceof EntityPlayer) {
                if (s.targetPlayers)
                    candidates.add(entity);
            } else if (entity instanceof EntityMob || entity instanceof EntityAnimal) {
                if (s.targetMobs)
                    candidates.add(entity);
            }
        }

        if (candidates.isEmpty())
            return null;

        sortCandidates(candidates, s.sortMode, s.keepMoveDirection);

        return candidates.get(0);
    }

    private boolean isTeammate(EntityPlayer player) {
        return mc.field_71439_g.func_142014_c(player);
    }

    private boolean isFriend(EntityPlayer player, Settings s) {
        String name = player.func_70005_c_();
        for (String f : s.friends) {
            if (f.equalsIgnoreCase(name))
                return true;
        }
        return false;
    }

    private void sortCandidates(List<EntityLivingBase> candidates, int sortMode, boolean keepDirection) {
        Comparator<EntityLivingBase> primary;

        switch (sortMode) {
            case 0: // Health
                primary = Comparator.comparingDouble(EntityLivingBase::func_110143_aJ);
                break;
            case 1: // Angle
                primary = Comparator.comparingDouble(e -> Math.abs(
                        RotationUtils.getAngleDifference(mc.field_71439_g.field_70177_z, RotationUtils.getYawToEntity(e))));
                break;
            case 2: // Hurt Time
                primary = Comparator.comparingInt(e -> e.field_70737_aN);
                break;
            case 3: // Distance
                primary = Comparator.comparingDouble(e -> mc.field_71439_g.func_70068_e(e));
                break;
            default:
                primary = Comparator.comparingDouble(EntityLivingBase::func_110143_aJ);
                break;
        }

        // Ties are broken by distance
        candidates.sort(primary.thenComparingDouble(e -> mc.field_71439_g.func_70068_e(e)));
    }

    private boolean canSeeEntity(Entity entity) {
        if (entity == null)
            return false;

        Vec3 playerPos = new Vec3(mc.field_71439_g.field_70165_t,
                mc.field_71439_g.field_70163_u + mc.field_71439_g.func_70047_e(), mc.field_71439_g.field_70161_v);
        AxisAlignedBB bb = entity.func_174813_aQ();
        Vec3 targetPos = new Vec3((bb.field_72340_a + bb.field_72336_d) / 2.0,
                (bb.field_72338_b + bb.field_72337_e) / 2.0, (bb.field_72339_c + bb.field_72334_f) / 2.0);

        MovingObjectPosition result = mc.field_71441_e.func_147447_a(playerPos, targetPos, false, true, false);

        return result == null || result.field_72307_f == null;
    }

    private boolean canSeeThroughEntities(Entity entity) {
        if (entity == null)
            return true;

        Vec3 playerPos = new Vec3(mc.field_71439_g.field_70165_t,
                mc.field_71439_g.field_70163_u + mc.field_71439_g.func_70047_e(), mc.field_71439_g.field_70161_v);
        AxisAlignedBB bb = entity.func_174813_aQ();
        Vec3 targetPos = new Vec3((bb.field_72340_a + bb.field_72336_d) / 2.0,
                (bb.field_72338_b + bb.field_72337_e) / 2.0, (bb.field_72339_c + bb.field_72334_f) / 2.0);

        for (Object obj : mc.field_71441_e.field_72996_f) {
            if (obj == entity || obj == mc.field_71439_g)
                continue;
            if (!(obj instanceof EntityLivingBase))
                continue;
            EntityLivingBase other = (EntityLivingBase) obj;
            if (other.func_174813_aQ().func_72327_a(playerPos, targetPos) != null) {
                return false;
            }
        }

        return true;
    }

    private float[] getRotationsToTarget(Entity entity, Settings s) {
        double multipointH = s.horizontal / 100.0;
        double multipointV = s.vertical / 100.0;

        AxisAlignedBB bb = entity.func_174813_aQ();
        double width = bb.field_72336_d - bb.field_72340_a;
        double height = bb.field_72337_e - bb.field_72338_b;

        double offsetX = width * (0.5 - multipointH * 0.5);
        double offsetY = height * multipointV * 0.8;
        double offsetZ = width * (0.5 - multipointH * 0.5);

        double targetX = bb.field_72340_a + offsetX;
        double targetY = entity.field_70163_u + offsetY;
        double targetZ = bb.field_72339_c + offsetZ;

        double xDiff = targetX - mc.field_71439_g.field_70165_t;
        double yDiff = targetY - (mc.field_71439_g.field_70163_u + mc.field_71439_g.func_70047_e());
        double zDiff = targetZ - mc.field_71439_g.field_70161_v;

        double dist = Math.sqrt(xDiff * xDiff + zDiff * zDiff);

        float yaw = (float) (Math.atan2(zDiff, xDiff) * 180.0 / Math.PI) - 90.0f;
        float pitch = (float) -(Math.atan2(yDiff, dist) * 180.0 / Math.PI);

        // Apply Randomization (Yaw/Pitch additive variation)
        float randomizationPercent = (float) s.randomization / 100.0f;
        if (randomizationPercent > 0) {
            float randomYaw = (random.nextFloat() - 0.5f) * 2.0f * randomizationPercent;
            float randomPitch = (random.nextFloat() - 0.5f) * 2.0f * randomizationPercent * 0.5f;
            yaw += randomYaw;
            pitch += randomPitch;
        }

        return new float[] { yaw, pitch };
    }

    private void applySmoothRotation(float[] targetRot, Settings s) {
        float currentYaw = mc.field_71439_g.field_70177_z;
        float currentPitch = mc.field_71439_g.field_70125_A;

        float yawDiff = targetRot[0] - currentYaw;
        float pitchDiff = targetRot[1] - currentPitch;

        while (yawDiff > 180.0f)
            yawDiff -= 360.0f;
        while (yawDiff < -180.0f)
            yawDiff += 360.0f;

        float speed = (float) s.speed;
        float smoothFactor = (float) s.smoothness / 100.0f;

        float step;
        if (smoothFactor > 0.01f) {
            step = speed * (1.0f - (smoothFactor * 0.9f));
            step = Math.max(step, 0.1f);
        } else {
            step = speed;
        }

        float yawStep = Math.min(Math.abs(yawDiff), step);
        float pitchStep = Math.min(Math.abs(pitchDiff), step * 0.6f);

        if (yawDiff > 0) {
            mc.field_71439_g.field_70177_z += yawStep;
        } else {
            mc.field_71439_g.field_70177_z -= yawStep;
        }
        if (pitchDiff > 0) {
            mc.field_71439_g.field_70125_A += pitchStep;
        } else {
            mc.field_71439_g.field_70125_A -= pitchStep;
        }
    }

    public Entity getTarget() {
        return target;
    }
}
