package com.seldenor.home;

/**
 * One profile-completion card on the home screen (HomeScreen.profileComp): its icon, its text,
 * the button's word, the hint of its input and what the button does (0 photo, 1 horoscope,
 * 2 star, ...).
 */
public class CardItem {
    public int photo;
    public String text;
    public String but_name;
    public String texthint_value;
    public int button_action;

    public CardItem(int photo, String text, String but_name, String texthint_value, int button_action) {
        this.photo = photo;
        this.text = text;
        this.but_name = but_name;
        this.texthint_value = texthint_value;
        this.button_action = button_action;
    }

    public int getPhoto() {
        return photo;
    }

    public String getText() {
        return text;
    }

    public String getBut_name() {
        return but_name;
    }

    public int getButton_action() {
        return button_action;
    }
}
