/*
 * Data holder for one boss entry with thirteen String properties, among them mode, page, name, hp,
 * def, resistance, map, level and attack requirements, a weekly count, a price and two soul effect
 * texts. Every value is stored as a String, numeric-looking ones included, so callers must parse
 * it and cope with text that is not a number, as BossDropAdapter does with the price string it is
 * given. Accessor names keep the fields' underscores, e.g. getNeed_level for need_level, so
 * bean-style property names equal the field names.
 */
package com.dravanix.skilltree.Boss.DTO;

public class Boss {

    private String mode;
    private String page;
    private String name;
    private String hp;
    private String def;
    private String resistance;
    private String map;
    private String need_level;
    private String week_count;
    private String need_attack;
    private String price;
    private String soul_effect_a;
    private String soul_effect_b;

    /**
     * Every field starts null, and no setter checks its input.
     */
    public Boss() {
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHp() {
        return hp;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

    public String getDef() {
        return def;
    }

    public void setDef(String def) {
        this.def = def;
    }

    public String getResistance() {
        return resistance;
    }

    public void setResistance(String resistance) {
        this.resistance = resistance;
    }

    public String getMap() {
        return map;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public String getNeed_level() {
        return need_level;
    }

    public void setNeed_level(String need_level) {
        this.need_level = need_level;
    }

    public String getWeek_count() {
        return week_count;
    }

    public void setWeek_count(String week_count) {
        this.week_count = week_count;
    }

    public String getNeed_attack() {
        return need_attack;
    }

    public void setNeed_attack(String need_attack) {
        this.need_attack = need_attack;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSoul_effect_a() {
        return soul_effect_a;
    }

    public void setSoul_effect_a(String soul_effect_a) {
        this.soul_effect_a = soul_effect_a;
    }

    public String getSoul_effect_b() {
        return soul_effect_b;
    }

    public void setSoul_effect_b(String soul_effect_b) {
        this.soul_effect_b = soul_effect_b;
    }
}
