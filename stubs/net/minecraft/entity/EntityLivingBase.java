// Stand-in for the game (Minecraft 1.8.9, Forge, LWJGL 2), which cannot be had here: not the real code.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;

public class EntityLivingBase extends Entity {
    public float health = 20.0F;
    public int field_70725_aQ; // death time
    public int field_70737_aN; // hurt time
    public String team;
    public ItemStack heldItem;

    public float func_110143_aJ() {
        return health;
    }

    /** Both on one named team. */
    public boolean func_142014_c(EntityLivingBase other) {
        return team != null && team.equals(other.team);
    }

    public ItemStack func_70694_bm() {
        return heldItem;
    }
}
